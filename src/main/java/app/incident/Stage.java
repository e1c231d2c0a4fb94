package app.incident;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

public final class Stage extends GeneratedMessageLite<Stage, StageBuilder> {
    public static final int DURATION_FROM_START_FIELD_NUMBER = 3;
    public static final int STAGE_NAME_FIELD_NUMBER = 1;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;

    private static final Stage DEFAULT_INSTANCE;
    private long durationFromStart_;
    private String stageName_ = "";
    private long timestamp_;

    public static void setDurationFromStart(Stage stage, long durationFromStart) {
        stage.durationFromStart_ = durationFromStart;
    }

    public static void setStageName(Stage stage, String stageName) {
        stage.stageName_ = stageName;
    }

    public static void setTimestamp(Stage stage, long timestamp) {
        stage.timestamp_ = timestamp;
    }

    public static StageBuilder newBuilder() {
        return (StageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.protobuf.a0_2
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0002\u0003\u0002", new Object[]{"stageName_", "timestamp_", "durationFromStart_"});
            case 3:
                return new Stage();
            case 4:
                return new StageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (Stage.class) {
                    Parser current = PARSER;
                    parser = current;
                    if (current == null) {
                        GeneratedMessageLite.DefaultInstanceBasedParser created = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = created;
                        return created;
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final long getDurationFromStart() {
        return durationFromStart_;
    }

    public final String getStageName() {
        return stageName_;
    }

    public final long getTimestamp() {
        return timestamp_;
    }

    static {
        Stage stage = new Stage();
        DEFAULT_INSTANCE = stage;
        registerDefaultInstance(Stage.class, stage);
    }

    private static volatile Parser PARSER;
}
