/*
 * A single shared connection incident reason carrying the code UNKNOWN.
 */
package events

object UnknownReason : ConnectionIncidentReason("UNKNOWN")
