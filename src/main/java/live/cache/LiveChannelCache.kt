/*
 * Provides a live-channel cache behind the local data source contract. It reports the live-channel
 * invalidation reasons and, on clear, empties the live_channel table through the repository's
 * assets database. The repository must be ChannelRepositoryImpl, because clear casts to it to
 * reach assetsDb, and any other implementation throws a ClassCastException there.
 */
package live.cache

import androidx.room.util.performBlocking
import app.live.epg2.FunctionAdapter
import remote.ContentApi
import app.network.events.IncidentReason
import cacherequest.ChannelBackfillSource
import app.content.request.ContentGroupChannelList
import app.peltavio.navigation.ConsumerAdapter
import channels.ChannelRepository
import com.google.android.gms.internal.measurement.x4_2
import com.ixdezo.android.data.storage.db.asset.AssetsDb
import com.ixdezo.android.domain.cache.invalidation.InvalidateReason
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.content.OnboardingData
import app.database.adapter.AssetDaoImpl2
import app.database.adapter.LiveChannelQuery
import datasource.LocalDataSource as ChannelBackfillCache
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import app.logging.Logger2
import repository.ChannelRepositoryImpl
import app.live.epg2.LiveRepository as PlayerSettingsStore
import tracing.AppFlowTracerHolder as RowPosition
import app.channel.events.ChannelCacheSaveStart
import app.channel.events.RequestRemoteChannelEvent

class LiveChannelCache(
    val channelRepository: ChannelRepository,
    val contentApi: ContentApi,
    val liveRepository: PlayerSettingsStore,
    val eventBus: RowPosition,
) : ChannelBackfillCache {
    /**
     * The list is read once at construction, so invalidateReasons returns the same instance on
     * every call.
     */
    val invalidationKeys: List<*> = InvalidateReason.liveChannelReasons
    val empty: List<Any> = emptyList()
    val fetchMoreRunner = FunctionAdapter(this, 24)

    override fun invalidateReasons(): List<*> = invalidationKeys

    override fun clear() {
        // Logger2.tag is shared state, so it is set right before logging to make the next debug
        // line carry this cache's tag.
        Logger2.tag = TAG
        Logger2.debug("Clear cache from cache_content_group_live_channel")
        // The statement is Room's public blocking write over the assets database; the table the
        // cache's reads join on is emptied.
        val db = (channelRepository as ChannelRepositoryImpl).assetsDb
        // The arguments ask for a write inside a transaction, and the calling thread waits until
        // the delete finishes.
        performBlocking(db, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM live_channel")
            try {
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    companion object {
        private const val TAG = "CACHE"
    }

}
