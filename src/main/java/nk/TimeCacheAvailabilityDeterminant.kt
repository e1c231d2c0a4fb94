package nk

/**
 * Says whether cached data is still fresh, judged from the time it was last stored.
 */
interface TimeCacheAvailabilityDeterminant {
    fun isCached(): Boolean

    fun onTimestampUpdate(timestamp: Long)
}
