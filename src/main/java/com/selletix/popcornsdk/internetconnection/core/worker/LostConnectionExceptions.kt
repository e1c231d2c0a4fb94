/*
 * Turns a lost-connection event into an exception carrying its reason type, start and end
 * timestamps, and a signal level bucketed from the rssi in its metadata.
 */
package com.selletix.popcornsdk.internetconnection.core.worker

import app.network.events.LostConnectionEvent
import com.selletix.popcornsdk.internetconnection.api.model.error.LostConnectionException

/**
 * Maps the incident to a LostConnectionException, rating the rssi kept in its metadata.
 */
internal fun LostConnectionEvent.toLostConnectionException(): LostConnectionException {
    // A missing or non-integer rssi leaves the level null. Otherwise the first threshold met wins,
    // so -65 rates FAIR and -95 rates NO_SIGNAL.
    val reportedRssi = metadata["rssi"]?.toString()?.toIntOrNull()
    val signalLevel = reportedRssi?.let {
        when {
            it >= -50 -> "EXCELLENT"
            it >= -60 -> "GOOD"
            it >= -70 -> "FAIR"
            it >= -90 -> "POOR"
            else -> "NO_SIGNAL"
        }
    }
    return LostConnectionException(reason.type, timestampStart, timestampEnd, signalLevel)
}
