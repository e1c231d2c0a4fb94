/*
 * Records one lost-connection incident with its reason, stages and metadata; the end timestamp may
 * be null.
 */
package app.network.events

import events.ConnectionIncidentReason as IncidentReason
import events.LostConnectionStage as Stage

data class LostConnectionEvent(
    val id: String,
    val timestampStart: Long,
    val timestampEnd: Long?,
    val reason: IncidentReason,
    val stages: ArrayList<Stage>,
    val metadata: MutableMap<String, Any>
)
