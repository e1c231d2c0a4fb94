package app.di;

public final class AuthDialogBuilder extends com.google.protobuf.y_2 {
    public AuthDialogBuilder(com.google.protobuf.a0_2 defaultInstance) {
        super(defaultInstance);
    }
}
