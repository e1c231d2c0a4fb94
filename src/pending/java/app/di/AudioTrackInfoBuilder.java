package app.di;

public final class AudioTrackInfoBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder {
  public AudioTrackInfoBuilder(com.google.protobuf.GeneratedMessageLite instance) {
    super(instance);
  }
}
