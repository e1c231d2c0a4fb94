/*
 * A single shared connection incident reason carrying the code USER_DISABLED.
 */
package events

object UserDisabledReason : ConnectionIncidentReason("USER_DISABLED")
