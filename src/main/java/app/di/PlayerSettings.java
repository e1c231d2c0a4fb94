package app.di;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

import java.io.InputStream;

public final class PlayerSettings extends com.google.protobuf.GeneratedMessageLite<PlayerSettings, PlayerSettingsBuilder> {
    public static final int AUDIO_TRACK_FIELD_NUMBER = 1;
    public static final int PLAYBACK_SPEED_FIELD_NUMBER = 4;
    public static final int QUALITY_FIELD_NUMBER = 2;
    public static final int SUBTITLE_FIELD_NUMBER = 3;
    private static final PlayerSettings DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    private AudioTrackInfo audioTrack_;
    private ToggleOption playbackSpeed_;
    private TrackInfo quality_;
    private MetadataItem subtitle_;

    static {
        PlayerSettings playerSettings = new PlayerSettings();
        DEFAULT_INSTANCE = playerSettings;
        registerDefaultInstance(PlayerSettings.class, playerSettings);
    }

    public static void setAudioTrack(PlayerSettings playerSettings, AudioTrackInfo audioTrack) {
        playerSettings.getClass();
        audioTrack.getClass();
        playerSettings.audioTrack_ = audioTrack;
    }

    public static void setPlaybackSpeed(PlayerSettings playerSettings, ToggleOption toggleOption) {
        playerSettings.getClass();
        toggleOption.getClass();
        playerSettings.playbackSpeed_ = toggleOption;
    }

    public static void setQuality(PlayerSettings playerSettings, TrackInfo quality) {
        playerSettings.getClass();
        quality.getClass();
        playerSettings.quality_ = quality;
    }

    public static void setSubtitle(PlayerSettings playerSettings, MetadataItem metadataItem) {
        playerSettings.getClass();
        metadataItem.getClass();
        playerSettings.subtitle_ = metadataItem;
    }

    public static PlayerSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PlayerSettingsBuilder newBuilder() {
        return (PlayerSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PlayerSettings parseFrom(InputStream inputStream) throws com.google.protobuf.InvalidProtocolBufferException {
        com.google.protobuf.GeneratedMessageLite parsedMessage = parseFrom(DEFAULT_INSTANCE, com.google.protobuf.CodedInputStream.newInstance(inputStream),
                com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
        isInitialized(parsedMessage, true);
        return (PlayerSettings) parsedMessage;
    }

    // Whether each message field was set, as protoc's hasX gives it: an unset field reads as its default instance.
    public final boolean hasAudioTrack() {
        return this.audioTrack_ != null;
    }

    public final boolean hasPlaybackSpeed() {
        return this.playbackSpeed_ != null;
    }

    public final boolean hasQuality() {
        return this.quality_ != null;
    }

    public final boolean hasSubtitle() {
        return this.subtitle_ != null;
    }

    public final AudioTrackInfo getAudioTrack() {
        AudioTrackInfo supertype;
        if (this.audioTrack_ == null) {
            supertype = AudioTrackInfo.getDefaultInstance();
        } else {
            supertype = this.audioTrack_;
        }
        return supertype;
    }

    public final ToggleOption getPlaybackSpeed() {
        ToggleOption supertype;
        if (this.playbackSpeed_ == null) {
            supertype = ToggleOption.getDefaultInstance();
        } else {
            supertype = this.playbackSpeed_;
        }
        return supertype;
    }

    public final TrackInfo getQuality() {
        TrackInfo supertype;
        if (this.quality_ == null) {
            supertype = TrackInfo.getDefaultInstance();
        } else {
            supertype = this.quality_;
        }
        return supertype;
    }

    public final MetadataItem getSubtitle() {
        MetadataItem supertype;
        if (this.subtitle_ == null) {
            supertype = MetadataItem.getDefaultInstance();
        } else {
            supertype = this.subtitle_;
        }
        return supertype;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Object obj;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"audioTrack_", "quality_", "subtitle_", "playbackSpeed_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\t", objArr);
            case 3:
                obj = new PlayerSettings();
                return obj;
            case 4:
                obj = new PlayerSettingsBuilder(DEFAULT_INSTANCE);
                return obj;
            case 5:
                obj = DEFAULT_INSTANCE;
                return obj;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PlayerSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
