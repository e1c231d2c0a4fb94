package app.incident;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;

import java.util.Map;

public final class Incident extends GeneratedMessageLite<Incident, IncidentBuilder> {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int METADATA_FIELD_NUMBER = 6;
    public static final int REASON_FIELD_NUMBER = 4;
    public static final int STAGES_FIELD_NUMBER = 5;
    public static final int TIMESTAMP_END_FIELD_NUMBER = 3;
    public static final int TIMESTAMP_START_FIELD_NUMBER = 2;

    private static final Incident DEFAULT_INSTANCE;
    private MapFieldLite<String, String> metadata_ = MapFieldLite.emptyMapField();
    private String id_ = "";
    private long timestampEnd_;
    private long timestampStart_;
    private Internal.ProtobufList stages_ = emptyProtobufList();
    private String reason_ = "";

    public static void addStages(Incident incident, Stage stage) {
        Internal.ProtobufList list = incident.stages_;
        if (!list.isModifiable()) {
            incident.stages_ = mutableCopy(list);
        }
        incident.stages_.add(stage);
    }

    public static MapFieldLite itMetadata(Incident incident) {
        MapFieldLite mapFieldLite = incident.metadata_;
        if (!mapFieldLite.isMutable()) {
            incident.metadata_ = mapFieldLite.mutableCopy();
        }
        return incident.metadata_;
    }

    public static IncidentBuilder newBuilder() {
        return (IncidentBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setId(Incident incident, String id) {
        id.getClass();
        incident.id_ = id;
    }

    public static void setReason(Incident incident, String reason) {
        incident.reason_ = reason;
    }

    public static void setTimestampEnd(Incident incident, long timestampEnd) {
        incident.timestampEnd_ = timestampEnd;
    }

    public static void setTimestampStart(Incident incident, long timestampStart) {
        incident.timestampStart_ = timestampStart;
    }

    @Override // com.google.protobuf.a0_2
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0001\u0001\u0000\u0001\u0208\u0002\u0002\u0003\u0002\u0004\u0208\u0005\u001b\u00062", new Object[]{"id_", "timestampStart_", "timestampEnd_", "reason_", "stages_", Stage.class, "metadata_", ProtoConstants.metadataEntryDefault});
            case 3:
                return new Incident();
            case 4:
                return new IncidentBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (Incident.class) {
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

    public final String getId() {
        return id_;
    }

    public final Map getMetadataMap() {
        return Collections.unmodifiableMap(metadata_);
    }

    public final String getReason() {
        return reason_;
    }

    public final Internal.ProtobufList<Stage> getStagesList() {
        return stages_;
    }

    public final long getTimestampEnd() {
        return timestampEnd_;
    }

    public final long getTimestampStart() {
        return timestampStart_;
    }

    static {
        Incident incident = new Incident();
        DEFAULT_INSTANCE = incident;
        registerDefaultInstance(Incident.class, incident);
    }

    private static volatile Parser PARSER;
}
