package app.di;

public final class PlayerSettingsBuilder extends com.google.protobuf.y_2 {
    public PlayerSettingsBuilder(com.google.protobuf.a0_2 defaultInstance) {
        super(defaultInstance);
    }
}
