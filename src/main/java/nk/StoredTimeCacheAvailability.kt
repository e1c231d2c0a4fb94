package nk

/**
 * Says cached data is fresh once a store time has been given: the time is kept in memory, so the
 * data counts as cached until the process ends.
 */
class StoredTimeCacheAvailability : TimeCacheAvailabilityDeterminant {
    private var timestamp: Long? = null

    override fun isCached(): Boolean = timestamp != null

    override fun onTimestampUpdate(timestamp: Long) {
        this.timestamp = timestamp
    }
}
