package app.di;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import tv.oneplusone.player.core.model.AudioTrackType;

public final class AudioTrackInfo extends
    com.google.protobuf.GeneratedMessageLite<AudioTrackInfo, AudioTrackInfoBuilder> {
  public AudioTrackInfo() {
  }

  public static final int INDEX_FIELD_NUMBER = 1;
  private int index_;

  public int getIndex() {
    return index_;
  }

  public static void setIndex(AudioTrackInfo info, int index) {
    info.index_ = index;
  }

  public static final int LANGUAGE_ID_FIELD_NUMBER = 2;
  private String languageId_ = "";

  public String getLanguageId() {
    return languageId_;
  }

  public static void setLanguageId(AudioTrackInfo info, String languageId) {
    languageId.getClass();
    info.languageId_ = languageId;
  }

  public static final int NAME_FIELD_NUMBER = 3;
  private String name_ = "";

  public String getName() {
    return name_;
  }

  public static void setName(AudioTrackInfo info, String name) {
    name.getClass();
    info.name_ = name;
  }

  public static final int TYPE_FIELD_NUMBER = 4;
  private int type_;

  public AudioTrackType getType() {
    AudioTrackType result;
    if (type_ == 0) {
      result = AudioTrackType.HLS;
    } else if (type_ == 1) {
      result = AudioTrackType.MEDIA_SOURCE;
    } else if (type_ == 2) {
      result = AudioTrackType.FILES;
    } else {
      result = null;
    }
    return result == null ? AudioTrackType.UNRECOGNIZED : result;
  }

  public static void setType(AudioTrackInfo info, AudioTrackType type) {
    info.type_ = type.getNumber();
  }


  public static final int IS_SELECTED_FIELD_NUMBER = 5;
  private boolean isSelected_;

  public boolean getIsSelected() {
    return isSelected_;
  }

  public static void setIsSelected(AudioTrackInfo info, boolean isSelected) {
    info.isSelected_ = isSelected;
  }

  public static AudioTrackInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static AudioTrackInfoBuilder newBuilder() {
    return (AudioTrackInfoBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  // Cases follow the ordinals of GeneratedMessageLite$MethodToInvoke.
  @Override public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
        Object[] fields = {"index_", "languageId_", "name_", "type_", "isSelected_"};
        return newMessageInfo(DEFAULT_INSTANCE,
            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\f\u0005\u0007",
            fields);
      }
      case 3: {
        return new AudioTrackInfo();
      }
      case 4: {
        return new AudioTrackInfoBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (AudioTrackInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  private static final AudioTrackInfo DEFAULT_INSTANCE;
  static {
    AudioTrackInfo defaultInstance = new AudioTrackInfo();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(
        AudioTrackInfo.class, defaultInstance);
  }
  private static volatile Parser PARSER;
}
