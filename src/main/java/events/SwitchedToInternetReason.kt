/*
 * A single shared connection incident reason carrying the code SWITCHED_TO_INTERNET.
 */
package events

object SwitchedToInternetReason : ConnectionIncidentReason("SWITCHED_TO_INTERNET")
