package app.di;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class ToggleOption extends com.google.protobuf.GeneratedMessageLite<ToggleOption, ToggleOptionBuilder> {
    public static final int IS_SELECTED_FIELD_NUMBER = 2;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 3;
    private static final ToggleOption DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    private boolean isSelected_;
    private String name_ = "";
    private float value_;

    static {
        ToggleOption toggleOption = new ToggleOption();
        DEFAULT_INSTANCE = toggleOption;
        registerDefaultInstance(ToggleOption.class, toggleOption);
    }

    public static void setIsSelected(ToggleOption toggleOption, boolean isSelected) {
        toggleOption.isSelected_ = isSelected;
    }

    public static void setName(ToggleOption toggleOption, String name) {
        toggleOption.getClass();
        name.getClass();
        toggleOption.name_ = name;
    }

    public static void setValue(ToggleOption toggleOption, float value) {
        toggleOption.value_ = value;
    }

    public static ToggleOption getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ToggleOptionBuilder newBuilder() {
        return (ToggleOptionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean getIsSelected() {
        return this.isSelected_;
    }

    public final String getName() {
        return this.name_;
    }

    public final float getValue() {
        return this.value_;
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
                Object[] objArr = {"name_", "isSelected_", "value_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0007\u0003\u0001", objArr);
            case 3:
                obj = new ToggleOption();
                return obj;
            case 4:
                obj = new ToggleOptionBuilder(DEFAULT_INSTANCE);
                return obj;
            case 5:
                obj = DEFAULT_INSTANCE;
                return obj;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ToggleOption.class) {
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
