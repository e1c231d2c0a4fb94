/*
 * A single shared connection incident reason carrying the code PHYSICAL_LOSS.
 */
package events

object PhysicalLossReason : ConnectionIncidentReason("PHYSICAL_LOSS")
