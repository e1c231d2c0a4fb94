package app.incident;

import com.google.protobuf.a0_2;
import com.google.protobuf.y_2;

public final class IncidentReportBuilder extends y_2 {
    public IncidentReportBuilder(a0_2 defaultInstance) {
        super(defaultInstance);
    }
}
