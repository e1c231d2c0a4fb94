package app.network.events

/**
 * Request that the data caches key their entries by. A request made with a key shares one entry
 * with every request of the same key; one made without a key is keyed by its own text form.
 */
abstract class IncidentReason(open val cacheEntryKey: String = "") {

    fun cacheKey(): String = cacheEntryKey.ifEmpty { toString() }
}
