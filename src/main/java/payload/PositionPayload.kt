package payload

/**
 * A refreshed payload for the grid item at [index]; [payload] is what the manager's payload factory
 * returned for that position, or null when only the focus moved to it.
 */
data class PositionPayload(
    val index: Int,
    val payload: Any?
)
