/*
 * Keeps content in an in-memory LRU keyed by each IncidentReason's cacheKey and fetches trailer
 * URLs from the remote API. store puts an entry and load returns its value wrapped in ChannelList,
 * or ChannelList(null) on a miss, so a load hits only after a store under the same key. isExpired
 * reads the stored entry's createdAt, invalidate removes one key and clear removes all. Each log
 * call first sets Logger2's shared tag to CACHE.
 */
package app.cache.trailer

import app.backfill.CacheSource
import app.backfill.ChannelList
import app.backfill.MultiAdapter
import app.backfill.RemovalLambda
import app.cache.source.SourceCacheLoader
import app.callbacks.SwitchFunction
import app.helpers.emptyOnboardingData
import app.logging.Logger2
import app.network.events.IncidentReason
import app.rx.RxFunctionAdapter as SwitchMappingFunction
import asset.AssetRepository
import cacheconfig.CacheConfig
import cache3.CacheEntry
import app.content.request.AssetTrailer
import datasource.LocalDataSource as DataCache
import com.google.android.gms.internal.measurement.x4_2
import com.ixdezo.android.data.feature.asset.AssetRepositoryImpl
import com.ixdezo.android.domain.cache.invalidation.InvalidateReason
import io.reactivex.internal.operators.single.c_2
import androidx.collection.LruCache as BoundedCache
import io.reactivex.Single as ResultSingle
import operators.SingleOperator as ChainedSingle
import remote.PlaybackApi

class AssetTrailerCache(
    config: CacheConfig,
    val assetRepository: AssetRepository,
    val scheduler: SourceCacheLoader,
) : DataCache, CacheSource {

    /**
     * Built without a sizeOf override, so each entry counts as one toward the limit and the least
     * recently used entry is dropped past it.
     */
    val lruCache = BoundedCache<String, CacheEntry>(52428800)

    override fun emptyOnboarding(value: String) = emptyOnboardingData(value)

    override fun invalidateReasons() = InvalidateReason.DEFAULT_REASONS
    override val key: String = ""

    override fun store(content: Any?, key: IncidentReason): ResultSingle {
        Logger2.tag = "CACHE"
        Logger2.info("Adding to cache ${key.cacheKey()}")

        val k = key.cacheKey()
        val v = CacheEntry(key.cacheKey(), content)

        // A second store under the same key replaces the entry; the Single always emits 1.
        lruCache.put(k, v)
        return ResultSingle.just(1)
    }

    override fun evict(reason: IncidentReason) {}

    override fun clear() {
        Logger2.tag = "CACHE"
        Logger2.info("Clear cache from cache_asset_trailer")
        // A target size of -1 evicts every entry, since the count cannot drop below it.
        lruCache.trimToSize(-1)
    }

    override fun load(key: IncidentReason): ResultSingle {
        return lruCache.get(key.cacheKey())?.let {
            Logger2.tag = "CACHE"
            Logger2.info("Hit cache from cache_asset_trailer by key ${key.cacheKey()} with value $it")
            return ResultSingle.just(ChannelList(it.value))
        } ?: run {
            Logger2.tag = "CACHE"
            Logger2.info("Cache missing for key ${key.cacheKey()}")
            return ResultSingle.just(ChannelList(null))
        }
    }

    override fun isExpired(reason: IncidentReason, liveTime: Long): Boolean {
        // A key with no entry yields -1L instead of null, so the check still runs.
        val timestamp = lruCache.get(reason.cacheKey())?.createdAt ?: -1L
        Logger2.tag = "CACHE"
        Logger2.info("cacheEntry with key ${reason.cacheKey()} timestamp = $timestamp ms, liveTime: $liveTime")

        return !x4_2.u(timestamp, liveTime)
    }

    override fun invalidate(reason: IncidentReason): ResultSingle {
        Logger2.tag = "CACHE"
        Logger2.info("Clear cache from cache_asset_trailer by key ${reason.cacheKey()}")

        // Removal happens when invalidate is called, not when the Single is subscribed.
        val removed = ResultSingle.just(lruCache.remove(reason.cacheKey()))
        return ChainedSingle(2, removed, MultiAdapter(RemovalLambda(0), 0))
    }

    override fun fetchTrailerUrl(key: IncidentReason): ResultSingle {
        // Keys other than AssetTrailer, or a repository other than AssetRepositoryImpl, throw
        // ClassCastException here.
        val id = (key as AssetTrailer).assetId
        val single = ((assetRepository as AssetRepositoryImpl).api as PlaybackApi).requestAssetTrailerUrl(id)
        return c_2(single, SwitchMappingFunction(SwitchFunction(this, 17), 22), 0)
    }
}
