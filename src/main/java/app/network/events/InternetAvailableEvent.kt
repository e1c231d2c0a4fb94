/*
 * A connectivity event carrying a map of string-keyed metadata values.
 */
package app.network.events

data class InternetAvailableEvent(
    val metadata: Map<String, Any>
) : NetworkEvent()
