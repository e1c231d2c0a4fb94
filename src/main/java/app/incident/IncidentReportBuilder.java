package app.incident;

import com.google.protobuf.a0_2;
import com.google.protobuf.y_2;

public final class IncidentReportBuilder extends GeneratedMessageLite.Builder {
    public IncidentReportBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
