package events

object DetectImmediatelyStage : IncidentStage("DETECT_IMMEDIATELY")
