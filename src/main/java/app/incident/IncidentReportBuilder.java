/*
 * Builds IncidentReport messages by editing its repeated incidents list; each call runs
 * copyOnWrite() before delegating to IncidentReport's static helpers, so reports already built
 * stay unchanged.
 */
package app.incident;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

public final class IncidentReportBuilder extends GeneratedMessageLite.Builder<IncidentReport, IncidentReportBuilder> {
    public IncidentReportBuilder(IncidentReport defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Replaces the list with a fresh empty one rather than clearing the old list in place.
     */
    public IncidentReportBuilder clearIncidents() {
        copyOnWrite();
        IncidentReport.clearIncidents(instance);
        return this;
    }

    public IncidentReportBuilder addAllIncidents(Iterable<? extends Incident> incidents) {
        copyOnWrite();
        IncidentReport.addAllIncidents(instance, incidents);
        return this;
    }

    public IncidentReportBuilder addIncidents(Incident incident) {
        copyOnWrite();
        IncidentReport.addIncidents(instance, incident);
        return this;
    }

    /**
     * The index must already exist in the list; this replaces an incident and never appends.
     */
    public IncidentReportBuilder setIncidents(int index, Incident incident) {
        copyOnWrite();
        IncidentReport.setIncidents(instance, index, incident);
        return this;
    }
}
