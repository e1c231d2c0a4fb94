package events

/**
 * Why a lost-connection incident started. type is the name the incident is stored under.
 */
abstract class ConnectionIncidentReason(val type: String)
