/*
 * Returns a report without the incidents whose ids are listed. Ids that are not present are
 * ignored.
 */
package com.selletix.popcornsdk.internetconnection.datastore.core.connectivity

import app.incident.IncidentReport

internal fun deleteIncidents(incidentReport: IncidentReport, incidentIds: ArrayList<String>): IncidentReport {
    // All incidents with a listed id are removed, including duplicates, and the rest keep their
    // order.
    val incidentList = incidentReport.incidentsList.filter { incident ->
        !incidentIds.contains(incident.id)
    }

    val incidentReportBuilder = incidentReport.toBuilder()
    incidentReportBuilder.clearIncidents()
        .addAllIncidents(incidentList)
    return incidentReportBuilder.build()
}
