package channelsprovider

import app.content.request.ContentGroupPaginationChannelList
import com.ixdezo.android.data.cache.policy.CachePolicy
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import io.reactivex.Single

/**
 * Loads one page of a content group's live channels. The page is described by [pagination]
 * (group, offset, limit, anchor channel, direction); after the load, the provider records the
 * page's offset and item count on it (responseOffset, responseItemsReceiced). The result holds
 * the group's channels by position; slots not loaded are null.
 */
interface ContentGroupChannelsProviderDi {
    fun getChannels(pagination: ContentGroupPaginationChannelList, cachePolicy: CachePolicy): Single<Array<LiveChannel?>>
}
