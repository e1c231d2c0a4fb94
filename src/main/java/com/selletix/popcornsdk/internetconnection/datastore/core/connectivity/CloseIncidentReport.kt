/*
 * Rebuilds the report with an end timestamp on the first incident whose id matches. If no id
 * matches, the original report is returned unchanged.
 */
package com.selletix.popcornsdk.internetconnection.datastore.core.connectivity

import app.incident.IncidentReport

internal fun closeIncidentReport(
    incidentReport: IncidentReport,
    incidentId: String,
    timestamp: Long
): IncidentReport {
    val incidentIndex = incidentReport.incidentsList.indexOfFirst { incident -> incident.id == incidentId }

    if (incidentIndex != -1) {
        val incidentBuilder = incidentReport.incidentsList[incidentIndex].toBuilder()
        // Calling this again for the same incident overwrites the earlier end time.
        incidentBuilder.setTimestampEnd(timestamp)
        val updatedIncident = incidentBuilder.build()
        val incidentReportBuilder = incidentReport.toBuilder()

        // Add the updated incident back to the IncidentReport
        incidentReportBuilder.setIncidents(incidentIndex, updatedIncident)
        return incidentReportBuilder.build()
    }
    return incidentReport
}
