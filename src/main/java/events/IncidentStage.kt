package events

/**
 * A step an incident went through. name is the stage name the incident is stored under.
 */
abstract class IncidentStage(val name: String)
