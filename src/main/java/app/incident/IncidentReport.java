package app.incident;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.InputStream;

public final class IncidentReport extends GeneratedMessageLite<IncidentReport, IncidentReportBuilder> {
    public static final int INCIDENTS_FIELD_NUMBER = 1;

    private static final IncidentReport DEFAULT_INSTANCE;
    private Internal.ProtobufList incidents_ = emptyProtobufList();

    public static void addAllIncidents(IncidentReport report, Iterable iterable) {
        Internal.ProtobufList list = report.incidents_;
        if (!list.isModifiable()) {
            report.incidents_ = mutableCopy(list);
        }
        addAll(iterable, report.incidents_);
    }

    public static void addIncidents(IncidentReport report, Incident incident) {
        Internal.ProtobufList list = report.incidents_;
        if (!list.isModifiable()) {
            report.incidents_ = mutableCopy(list);
        }
        report.incidents_.add(incident);
    }

    public static void clearIncidents(IncidentReport report) {
        report.incidents_ = emptyProtobufList();
    }

    public static void setIncidents(IncidentReport report, int i, Incident incident) {
        Internal.ProtobufList list = report.incidents_;
        if (!list.isModifiable()) {
            report.incidents_ = mutableCopy(list);
        }
        report.incidents_.set(i, incident);
    }

    @Override // com.google.protobuf.a0_2
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"incidents_", Incident.class});
            case 3:
                return new IncidentReport();
            case 4:
                return new IncidentReportBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (IncidentReport.class) {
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

    public final Internal.ProtobufList<Incident> getIncidentsList() {
        return incidents_;
    }

    static {
        IncidentReport incidentReport = new IncidentReport();
        DEFAULT_INSTANCE = incidentReport;
        registerDefaultInstance(IncidentReport.class, incidentReport);
    }
    public static IncidentReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IncidentReport parseFrom(InputStream inputStream) throws com.google.protobuf.InvalidProtocolBufferException {
        GeneratedMessageLite message = parseFrom(DEFAULT_INSTANCE, com.google.protobuf.CodedInputStream.newInstance(inputStream), com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
        isInitialized(message, true);
        return (IncidentReport) message;
    }

    private static volatile Parser PARSER;
}
