package events

object ConfirmedLongStage : IncidentStage("CONFIRMED_LONG")
