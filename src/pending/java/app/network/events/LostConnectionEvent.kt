package app.network.events

/**
 * A null end timestamp means the connection is still lost.
 */
data class LostConnectionEvent(
    val id: String,
    val timestampStart: Long,
    val timestampEnd: Long?,
    val reason: IncidentReason,
    val stages: ArrayList<Stage>,
    val metadata: MutableMap<String, Any>
)
