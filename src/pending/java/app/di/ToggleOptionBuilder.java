package app.di;

public final class ToggleOptionBuilder extends com.google.protobuf.y_2 {
    public ToggleOptionBuilder(com.google.protobuf.a0_2 defaultInstance) {
        super(defaultInstance);
    }
}
