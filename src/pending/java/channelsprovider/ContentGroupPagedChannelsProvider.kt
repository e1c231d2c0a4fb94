package channelsprovider

import app.content.request.ContentGroupPaginationChannelList
import com.ixdezo.android.data.cache.policy.CachePolicy
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import com.ixdezo.android.domain.model.content.BidirectionalChannelsPageRequest
import io.reactivex.Single
import remote.ContentApi

/**
 * Reads a content group's channel pages from the content API's channel page endpoint. Only the
 * live channels of a page are returned, and the pagination gets the page's offset and the number
 * of live channels received, as the channel page mapper in live.cache records them.
 *
 * The page is always loaded from the API: the paging cache the cache policy is meant for is not
 * part of this provider.
 */
class ContentGroupPagedChannelsProvider(
    private val contentApi: ContentApi
) : ContentGroupChannelsProviderDi {

    override fun getChannels(
        pagination: ContentGroupPaginationChannelList,
        cachePolicy: CachePolicy
    ): Single<Array<LiveChannel>> =
        contentApi.getChannelsPage(
            BidirectionalChannelsPageRequest(
                contentGroupId = pagination.groupId,
                limit = pagination.limit,
                offset = pagination.offset,
                channelId = pagination.channelId,
                channelNumber = pagination.channelNumber,
                isReversed = pagination.isReversed
            )
        ).map { page ->
            val liveChannels = page.channels.filterIsInstance<LiveChannel>()
            pagination.responseItemsReceiced = liveChannels.size
            pagination.responseOffset = page.offset
            liveChannels.toTypedArray()
        }
}
