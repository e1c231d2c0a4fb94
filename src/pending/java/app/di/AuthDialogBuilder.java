package app.di;

public final class AuthDialogBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public AuthDialogBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
