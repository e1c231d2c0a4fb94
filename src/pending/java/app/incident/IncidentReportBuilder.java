package app.incident;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

public final class IncidentReportBuilder extends GeneratedMessageLite.Builder {
    public IncidentReportBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
