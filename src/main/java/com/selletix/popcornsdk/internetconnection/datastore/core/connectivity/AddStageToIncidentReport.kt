/*
 * Returns a rebuilt report in which a new stage has been appended to the incident with the given
 * id. The stage's timestamp comes from the system clock and its offset from the caller. When no
 * incident matches, the passed report is returned as is.
 */
package com.selletix.popcornsdk.internetconnection.datastore.core.connectivity

import app.incident.IncidentReport
import app.incident.Stage

internal fun addStageToIncidentReport(
    incidentReport: IncidentReport,
    durationFromStart: Long,
    stageName: String,
    incidentId: String
): IncidentReport {
    val currentTimestamp = System.currentTimeMillis()
    // Only the first incident with a matching id is changed; -1 means there is no match.
    val incidentIndex = incidentReport.incidentsList.indexOfFirst { incident -> incident.id == incidentId }

    if (incidentIndex != -1) {
        val incidentBuilder = incidentReport.incidentsList[incidentIndex].toBuilder()

        // Create a Stage object
        val stage = Stage.newBuilder().apply {
            setStageName(stageName)
            setTimestamp(currentTimestamp)
            setDurationFromStart(durationFromStart)
        }.build()

        // Add the stage to the incident
        incidentBuilder.addStages(stage)
        val updatedIncident = incidentBuilder.build()

        // Add the updated incident back to the IncidentReport
        val incidentReportBuilder = incidentReport.toBuilder()
        // Replacing at the same index keeps the order of the incidents.
        incidentReportBuilder.setIncidents(incidentIndex, updatedIncident)

        return incidentReportBuilder.build()
    }
    return incidentReport
}
