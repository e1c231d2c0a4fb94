/*
 * Each incident is addressed by its id across the create, stage, close and delete calls. Every
 * method suspends, so each runs from a coroutine.
 */
package app.connection

import app.network.events.LostConnectionEvent

/**
 * Where lost-connection incidents are kept until they are uploaded.
 */
interface IncidentStorage {
    suspend fun createLostConnectionEvent(incidentId: String, startTime: Long, type: String, attributes: Map<String, Any>)

    suspend fun addStageToLostConnectionEvent(duration: Long, incidentId: String, stageName: String)

    suspend fun closeLostConnectionEvent(incidentId: String, timestampEnd: Long)

    suspend fun getAllLostConnectionEvents(): List<LostConnectionEvent>

    suspend fun deleteLostConnectionEvent(incidentIds: List<String>)
}
