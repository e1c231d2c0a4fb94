/*
 * Keeps a persistent record of lost-connection incidents in a DataStore file read and written
 * through LostConnectionSerializer. Each write method passes the current IncidentReport to a
 * helper inside updateData and stores what that helper returns. Reads take one snapshot and turn
 * the stored reason and stage strings into event objects.
 */
package com.selletix.popcornsdk.internetconnection.datastore.core.connectivity

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import events.ConfirmedLongStage
import events.ConfirmedShortStage
import events.DetectImmediatelyStage
import app.network.events.LostConnectionEvent
import events.LostConnectionStage
import events.NoInternetAccessReason
import events.PhysicalLossReason
import events.ResolvedStage
import events.SwitchedToInternetReason
import events.UnknownReason
import events.UnknownStage
import events.UserDisabledReason
import app.incident.IncidentReport
import kotlinx.coroutines.flow.first
import serialization.LostConnectionSerializer
import app.connection.IncidentStorage

/**
 * The dataStore delegate is declared at top level so that every LostConnectionDataStore shares one
 * DataStore for this file name, however many Contexts or instances use it.
 */
private val Context.wifiDiagnosticsStore: DataStore<IncidentReport> by dataStore(
    fileName = "LOST_CONNECTION_STORAGE.pb",
    serializer = LostConnectionSerializer,
)

/**
 * Implements IncidentStorage on top of the shared DataStore and keeps no other state of its own.
 */
class LostConnectionDataStore(context: Context) : IncidentStorage {
    private val dataStore = context.wifiDiagnosticsStore

    override suspend fun addStageToLostConnectionEvent(duration: Long, incidentId: String, stageName: String) {
        // updateData applies this transform to the latest stored report and writes its result, so
        // concurrent writes from the other methods are applied one after another.
        dataStore.updateData { incidentReport ->
            addStageToIncidentReport(incidentReport, duration, stageName, incidentId)
        }
    }

    override suspend fun closeLostConnectionEvent(incidentId: String, timestampEnd: Long) {
        dataStore.updateData { incidentReport ->
            closeIncidentReport(incidentReport, incidentId, timestampEnd)
        }
    }

    override suspend fun createLostConnectionEvent(
        incidentId: String,
        startTime: Long,
        type: String,
        attributes: Map<String, Any>
    ) {
        // Stored metadata holds only strings, so each attribute is turned into text with toString,
        // e.g. 3 becomes "3" and true becomes "true".
        dataStore.updateData { incidentReport ->
            createIncidentReport(incidentReport, incidentId, startTime, type, attributes.mapValues { it.value.toString() })
        }
    }

    override suspend fun deleteLostConnectionEvent(events: List<String>) {
         // The id list is copied into a new ArrayList before it is handed to deleteIncidents.
         dataStore.updateData { incidentReport ->
             deleteIncidents(incidentReport, ArrayList(events))
        }
    }

    override suspend fun getAllLostConnectionEvents() : List<LostConnectionEvent> {
        // first() reads one current snapshot, so later writes do not show up in the returned list.
        val incidentsList = dataStore.data.first().incidentsList
        return incidentsList.map { item ->
            LostConnectionEvent(
                item.id,
                item.timestampStart,
                // An end timestamp of 0 means none was recorded
                if (item.timestampEnd == 0L) null else item.timestampEnd,
                when(item.reason) {
                    "USER_DISABLED" -> UserDisabledReason
                    "PHYSICAL_LOSS" -> PhysicalLossReason
                    "NO_INTERNET_ACCESS" -> NoInternetAccessReason
                    "SWITCHED_TO_INTERNET" -> SwitchedToInternetReason
                    "UNKNOWN" -> UnknownReason
                    else -> UnknownReason
                },
                item.stagesList.mapTo(ArrayList()) { stage ->
                    LostConnectionStage(
                        when (stage.stageName) {
                            "DETECT_IMMEDIATELY" -> DetectImmediatelyStage
                            "CONFIRMED_LONG" -> ConfirmedLongStage
                            "CONFIRMED_SHORT" -> ConfirmedShortStage
                            "RESOLVED" -> ResolvedStage
                            "UNKNOWN" -> UnknownStage
                            else -> UnknownStage
                        },
                        stage.timestamp,
                        stage.durationFromStart
                    )
                },
                (item.metadataMap as Map<String, String>).toMutableMap<String, Any>()
            )
        }
    }
}
