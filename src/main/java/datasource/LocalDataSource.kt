package datasource

/** A local cache that is cleared when one of its invalidate reasons occurs. */
interface LocalDataSource {
    fun invalidateReasons(): List<*>

    fun clear()
}
