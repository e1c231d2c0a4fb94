/*
 * Appends a new incident with the given id, start time, reason and metadata. The incident opens
 * with a DETECT_IMMEDIATELY stage at duration zero, and the report keeps at most ten incidents.
 */
package com.selletix.popcornsdk.internetconnection.datastore.core.connectivity

import app.incident.Incident
import app.incident.IncidentReport
import app.incident.Stage

internal fun createIncidentReport(
    incidentReport: IncidentReport,
    incidentId: String,
    currentTimestamp: Long,
    incidentType: String,
    metadata: Map<String, String>
): IncidentReport {
    // create a new incident
    val incidentBuilder = Incident.newBuilder()
    incidentBuilder.setId(incidentId)
    incidentBuilder.setTimestampStart(currentTimestamp)
    incidentBuilder.setReason(incidentType)
    incidentBuilder.putAllMetadata(metadata)

    // creating and adding an initial stage to the incident
    val stage = Stage.newBuilder()
    with(stage) {
        setStageName("DETECT_IMMEDIATELY")
        setTimestamp(currentTimestamp)
        // The first stage marks the start itself, so its offset is zero.
        setDurationFromStart(0L)
    }
    incidentBuilder.addStages(stage.build())
    val incidentObject = incidentBuilder.build()

    // adding created incident to incident list
    val incidentsList = incidentReport.incidentsList.takeLast(9)
    val incidentReportBuilder = incidentReport.toBuilder()
    incidentReportBuilder.clearIncidents()
        .addAllIncidents(incidentsList)
        .addIncidents(incidentObject)
    return incidentReportBuilder.build()
}
