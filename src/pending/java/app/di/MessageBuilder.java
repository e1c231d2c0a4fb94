package app.di;

public final class MessageBuilder extends
    com.google.protobuf.y_2 {
  public MessageBuilder(com.google.protobuf.a0_2 instance) {
    super(instance);
  }
}
