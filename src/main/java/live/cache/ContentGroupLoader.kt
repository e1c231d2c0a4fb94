package live.cache

import com.ixdezo.android.domain.cache.invalidation.InvalidateReason
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import datasource.LocalDataSource

/**
 * The content groups' paged live channels ("cache_content_group_pagination_live_channel"): for each
 * group id, the group's channels by position, null where a page is not loaded yet (the channel page
 * mapper reads and lays out pages against it). Clearing drops every group.
 */
class ContentGroupLoader : LocalDataSource {

    val cache = mutableMapOf<String, Array<LiveChannel?>>()

    override fun invalidateReasons(): List<*> = InvalidateReason.liveChannelReasons

    override fun clear() {
        synchronized(cache) { cache.clear() }
    }
}
