package events

object ConfirmedShortStage : IncidentStage("CONFIRMED_SHORT")
