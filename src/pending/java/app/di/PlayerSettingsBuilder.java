package app.di;

public final class PlayerSettingsBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public PlayerSettingsBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
