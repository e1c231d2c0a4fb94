/*
 * Gives one LRU cache three behaviours, and each public constructor fixes the kind that matches
 * the source type the overrides cast to. Kind 0 takes its max size from the caller, measures
 * entries by SizedValue.size, and hands every removed entry to the holder's secondary cache. Kind
 * 1 has max size 25, prepares a SQL statement from the key on a miss, and closes that statement on
 * removal. Kind 2 has max size 20; on a miss it loads the stored config for an app id, applies it,
 * and returns the entry that results.
 */
package app.memory

import androidx.room.x_2
import app.handler.checkNotEmpty
import app.measurement.AppMeasurementImpl
import app.measurement.MeasurementService
import cache.CacheHolder
import coil.memory.MemoryCache
import com.google.android.gms.internal.measurement.d0_2
import com.google.android.gms.measurement.internal.d_2
import common.LruCacheBase
import config.AsyncLoaderConfig
import androidx.sqlite.SQLiteStatement as SqlStatement
import storage.CacheSource

/** One LRU cache type shared by three owners; [kind] selects the owner-specific behaviour. */
class KeyedLruCache private constructor(
    val kind: Int,
    val source: Any,
    maxSize: Int,
) : LruCacheBase(maxSize) {

    constructor(maxSize: Int, holder: CacheHolder) : this(0, holder, maxSize)

    constructor(source: CacheSource) : this(1, source, 25)

    constructor(source: MeasurementService) : this(2, source, 20)

    override fun create(key: Any): Any? = when (kind) {
        // The key is the SQL text, so each distinct string is prepared once and reused until it is
        // removed.
        1 -> (source as CacheSource).connection.prepareStatement(key as String)
        2 -> {
            val appId = key as String
            val service = source as MeasurementService
            checkNotEmpty(appId)
            service.prepare()
            checkNotEmpty(appId)
            val store = service.host.store
            d_2.Q(store)
            val eesConfig: AsyncLoaderConfig? = store.loadConfig(appId)
            // With no stored config for this id, nothing is produced.
            if (eesConfig == null) {
                null
            } else {
                val logger = (service.runtime as AppMeasurementImpl).logger
                AppMeasurementImpl.checkInitialized(logger)
                // The app id is logged before the payload is parsed and applied.
                logger.debug.log(appId, "Populate EES config from database on cache miss. appId")
                val bytes = eesConfig.payload as ByteArray
                service.applyConfig(appId, service.parseConfig(appId, bytes))
                // Reads back the entry that applyConfig stored in configCache for this id; the
                // entry may be null.
                service.configCache.snapshot()[appId] as d0_2?
            }
        }
        else -> super.create(key)
    }

    override fun entryRemoved(evicted: Boolean, key: Any, oldValue: Any, newValue: Any?) {
        when (kind) {
            0 -> {
                // Each removal is forwarded, whether evicted or replaced, with the value's bitmap,
                // extras and size; the base entryRemoved is not called.
                val value = oldValue as SizedValue
                ((source as CacheHolder).secondaryCache as x_2).q(
                    key as MemoryCache.Key,
                    value.bitmap,
                    value.extras,
                    value.size
                )
            }
            // The statement is closed on removal, so a caller still holding it after eviction
            // holds a closed statement.
            1 -> {
                (oldValue as SqlStatement).close()
                super.entryRemoved(evicted, key, oldValue, newValue)
            }
            else -> super.entryRemoved(evicted, key, oldValue, newValue)
        }
    }

    override fun sizeOf(key: Any, value: Any): Int = when (kind) {
        // For kind 0, capacity is counted in SizedValue.size units, so the caller's maxSize is in
        // those units.
        0 -> (value as SizedValue).size
        else -> super.sizeOf(key, value)
    }
}
