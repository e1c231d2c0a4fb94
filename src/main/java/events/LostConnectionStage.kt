package events

data class LostConnectionStage(
    val stage: IncidentStage,
    val timestamp: Long,
    val durationFromStart: Long
)
