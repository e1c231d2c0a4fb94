package app.di;

public final class AudioTrackInfoBuilder extends
    com.google.protobuf.y_2 {
  public AudioTrackInfoBuilder(com.google.protobuf.a0_2 instance) {
    super(instance);
  }
}
