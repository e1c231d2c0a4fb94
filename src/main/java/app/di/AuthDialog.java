package app.di;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import com.ixdezo.tv.AuthRightSideDialogTypeProto;

import java.io.InputStream;

public final class AuthDialog extends com.google.protobuf.GeneratedMessageLite {
    public static final int BUTTON_TEXT_FIELD_NUMBER = 3;
    public static final int SUBTITLE_FIELD_NUMBER = 2;
    public static final int TITLE_FIELD_NUMBER = 1;
    public static final int TYPE_FIELD_NUMBER = 4;
    private static final AuthDialog DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    private int buttonText_;
    private int subtitle_;
    private int title_;
    private int type_;

    static {
        AuthDialog authDialog = new AuthDialog();
        DEFAULT_INSTANCE = authDialog;
        registerDefaultInstance(AuthDialog.class, authDialog);
    }

    public static void setButtonText(AuthDialog authDialog, int buttonText) {
        authDialog.buttonText_ = buttonText;
    }

    public static void setSubtitle(AuthDialog authDialog, int subtitle) {
        authDialog.subtitle_ = subtitle;
    }

    public static void setTitle(AuthDialog authDialog, int title) {
        authDialog.title_ = title;
    }

    public static void setType(AuthDialog authDialog, AuthRightSideDialogTypeProto type) {
        authDialog.getClass();
        authDialog.type_ = type.getNumber();
    }

    public static AuthDialog getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AuthDialog parseFrom(InputStream inputStream) throws com.google.protobuf.InvalidProtocolBufferException {
        com.google.protobuf.GeneratedMessageLite parsedMessage = parseFrom(DEFAULT_INSTANCE, com.google.protobuf.CodedInputStream.newInstance(inputStream),
                com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
        isInitialized(parsedMessage, true);
        return (AuthDialog) parsedMessage;
    }

    public final int getButtonText() {
        return this.buttonText_;
    }

    public final int getSubtitle() {
        return this.subtitle_;
    }

    public final int getTitle() {
        return this.title_;
    }

    public final AuthRightSideDialogTypeProto getType() {
        int rightSideDialogType = this.type_;
        AuthRightSideDialogTypeProto type = null;
        if (rightSideDialogType != 0) {
            if (rightSideDialogType != 1) {
                if (rightSideDialogType != 2) {
                    if (rightSideDialogType != 3) {
                        if (rightSideDialogType == 4) {
                            type = AuthRightSideDialogTypeProto.INCORRECT_PROFILE;
                        }
                    } else {
                        type = AuthRightSideDialogTypeProto.EXPIRED_QR_CODE;
                    }
                } else {
                    type = AuthRightSideDialogTypeProto.INCORRECT_QR;
                }
            } else {
                type = AuthRightSideDialogTypeProto.EXPIRED_TOKEN_DIALOG;
            }
        } else {
            type = AuthRightSideDialogTypeProto.DEFAULT;
        }
        return type == null ? AuthRightSideDialogTypeProto.UNRECOGNIZED : type;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Object obj;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"title_", "subtitle_", "buttonText_", "type_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\f", objArr);
            case 3:
                obj = new AuthDialog();
                return obj;
            case 4:
                obj = new AuthDialogBuilder(DEFAULT_INSTANCE);
                return obj;
            case 5:
                obj = DEFAULT_INSTANCE;
                return obj;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AuthDialog.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
