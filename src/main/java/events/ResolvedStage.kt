/*
 * A single shared incident stage carrying the code RESOLVED.
 */
package events

object ResolvedStage : IncidentStage("RESOLVED")
