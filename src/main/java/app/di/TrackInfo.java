package app.di;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.ixdezo.tv.QualityTypeEnum;
import tv.oneplusone.player.core.model.VideoResolution;

public final class TrackInfo extends com.google.protobuf.GeneratedMessageLite<TrackInfo, MessageBuilder> {
    public static final int BITRATE_FIELD_NUMBER = 4;
    private static final TrackInfo DEFAULT_INSTANCE;
    public static final int INDEX_FIELD_NUMBER = 1;
    public static final int IS_SELECTED_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int QUALITY_TYPE_FIELD_NUMBER = 6;
    public static final int TRACK_INDEX_FIELD_NUMBER = 7;
    public static final int VIDEO_RESOLUTION_FIELD_NUMBER = 5;

    private int bitrate_;
    private int index_;
    private boolean isSelected_;
    private String name_ = "";
    private int qualityType_;
    private int trackIndex_;
    private int videoResolution_;

    public static void setBitrate(TrackInfo trackInfo, int value) {
        trackInfo.bitrate_ = value;
    }

    public static void setIndex(TrackInfo trackInfo, int value) {
        trackInfo.index_ = value;
    }

    public static void setIsSelected(TrackInfo trackInfo, boolean value) {
        trackInfo.isSelected_ = value;
    }

    public static void setName(TrackInfo trackInfo, String value) {
        trackInfo.getClass();
        value.getClass();
        trackInfo.name_ = value;
    }

    public static void setQualityType(TrackInfo trackInfo, QualityTypeEnum value) {
        trackInfo.getClass();
        trackInfo.qualityType_ = value.getNumber();
    }

    public static void setTrackIndex(TrackInfo trackInfo, int value) {
        trackInfo.trackIndex_ = value;
    }

    public static void setVideoResolution(TrackInfo trackInfo, VideoResolution value) {
        trackInfo.getClass();
        trackInfo.videoResolution_ = value.getNumber();
    }

    public static TrackInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Cases follow the ordinal order of MethodToInvoke.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0007\u0004\u0004\u0005\f\u0006\f\u0007\u0004", new Object[]{"index_", "name_", "isSelected_", "bitrate_", "videoResolution_", "qualityType_", "trackIndex_"});
            case 3:
                return new TrackInfo();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (TrackInfo.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getBitrate() {
        return this.bitrate_;
    }

    public final int getIndex() {
        return this.index_;
    }

    public final boolean getIsSelected() {
        return this.isSelected_;
    }

    public final String getName() {
        return this.name_;
    }

    public final QualityTypeEnum getQualityType() {
        QualityTypeEnum value;
        switch (this.qualityType_) {
            case 0:
                value = QualityTypeEnum.UNDEFINED;
                break;
            case 1:
                value = QualityTypeEnum.FILE;
                break;
            case 2:
                value = QualityTypeEnum.TRACK;
                break;
            default:
                value = null;
                break;
        }
        if (value == null) {
            return QualityTypeEnum.UNRECOGNIZED;
        }
        return value;
    }

    public final int getTrackIndex() {
        return this.trackIndex_;
    }

    public final VideoResolution getVideoResolution() {
        VideoResolution value;
        switch (this.videoResolution_) {
            case 0:
                value = VideoResolution.AUTO;
                break;
            case 1:
                value = VideoResolution.SD_480;
                break;
            case 2:
                value = VideoResolution.SQH_576;
                break;
            case 3:
                value = VideoResolution.HD_720;
                break;
            case 4:
                value = VideoResolution.FULL_HD_1080;
                break;
            case 5:
                value = VideoResolution.HIGH_4K;
                break;
            default:
                value = null;
                break;
        }
        if (value == null) {
            return VideoResolution.UNRECOGNIZED;
        }
        return value;
    }

    static {
        TrackInfo trackInfo = new TrackInfo();
        DEFAULT_INSTANCE = trackInfo;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(TrackInfo.class, trackInfo);
    }
}
