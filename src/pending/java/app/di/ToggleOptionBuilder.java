package app.di;

public final class ToggleOptionBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ToggleOptionBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
