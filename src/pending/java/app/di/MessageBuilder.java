package app.di;

public final class MessageBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder {
  public MessageBuilder(com.google.protobuf.GeneratedMessageLite instance) {
    super(instance);
  }
}
