/*
 * A single shared incident stage carrying the code UNKNOWN.
 */
package events

object UnknownStage : IncidentStage("UNKNOWN")
