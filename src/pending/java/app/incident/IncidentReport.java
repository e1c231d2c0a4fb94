package app.incident;

import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.a0_2;
import com.google.protobuf.d1_2;
import com.google.protobuf.g1_2;
import com.google.protobuf.h1_2;
import com.google.protobuf.i0_2;
import com.google.protobuf.l_2;
import com.google.protobuf.s_2;
import com.google.protobuf.z_2;

import java.io.InputStream;

public final class IncidentReport extends a0_2 {
    public static final int INCIDENTS_FIELD_NUMBER = 1;

    private static final IncidentReport DEFAULT_INSTANCE;
    private i0_2 incidents_ = g1_2.E;

    public static void addAllIncidents(IncidentReport report, Iterable iterable) {
        i0_2 list = report.incidents_;
        if (!((com.google.protobuf.b_2) list).A) {
            report.incidents_ = a0_2.u(list);
        }
        com.google.protobuf.a_2.h(iterable, report.incidents_);
    }

    public static void addIncidents(IncidentReport report, Incident incident) {
        i0_2 list = report.incidents_;
        if (!((com.google.protobuf.b_2) list).A) {
            report.incidents_ = a0_2.u(list);
        }
        report.incidents_.add(incident);
    }

    public static void clearIncidents(IncidentReport report) {
        report.incidents_ = g1_2.E;
    }

    public static void setIncidents(IncidentReport report, int i, Incident incident) {
        i0_2 list = report.incidents_;
        if (!((com.google.protobuf.b_2) list).A) {
            report.incidents_ = a0_2.u(list);
        }
        report.incidents_.set(i, incident);
    }

    @Override // com.google.protobuf.a0_2
    public final Object o(GeneratedMessageLite$MethodToInvoke method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new h1_2(DEFAULT_INSTANCE, "", new Object[]{"incidents_", Incident.class});
            case 3:
                return new IncidentReport();
            case 4:
                return new IncidentReportBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                d1_2 parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (IncidentReport.class) {
                    d1_2 current = PARSER;
                    parser = current;
                    if (current == null) {
                        z_2 created = new z_2(DEFAULT_INSTANCE);
                        PARSER = created;
                        return created;
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final i0_2 getIncidentsList() {
        return incidents_;
    }

    static {
        IncidentReport incidentReport = new IncidentReport();
        DEFAULT_INSTANCE = incidentReport;
        a0_2.y(IncidentReport.class, incidentReport);
    }
    public static IncidentReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IncidentReport parseFrom(InputStream inputStream) {
        a0_2 message = a0_2.x(DEFAULT_INSTANCE, l_2.g(inputStream), s_2.a());
        a0_2.m(message);
        return (IncidentReport) message;
    }

    private static volatile d1_2 PARSER;
}
