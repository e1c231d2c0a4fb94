/*
 * Builds the exception message from the incident's reason, start and end times and RSSI.
 */
package com.selletix.popcornsdk.internetconnection.api.model.error

class LostConnectionException(
    val reason: String,
    val startTime: Long,
    val endTime: Long?,
    val rssi: String?,
) : Exception() {

    override val message: String
        get() {
            return buildString {
                append("Wifi Incident, reason: $reason, ")
                append("start: $startTime, ")
                append("end: $endTime, ")
                // RSSI is left out when null, but a null end time still prints as "null".
                rssi?.let {
                    append("rssi: $it")
                }
            }
        }
}
