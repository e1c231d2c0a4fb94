package channelsprovider

import app.content.request.ContentGroupPaginationChannelList
import com.ixdezo.android.data.cache.policy.CachePolicy
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import com.ixdezo.android.domain.model.content.BidirectionalChannelsPageRequest
import io.reactivex.Single
import remote.ContentApi

/**
 * Reads a content group's channel pages from the content API's channel page endpoint. As the
 * channel page mapper in live.cache does for a group it has not cached, the page's live channels
 * are laid out at their positions in an array sized to the group's total, the other slots left
 * null, and the pagination gets the page's offset and the number of live channels received
 * (callers slice the array by these two).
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
    ): Single<Array<LiveChannel?>> =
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
            val received = page.offset until page.offset + liveChannels.size
            Array(page.total) { i -> if (i in received) liveChannels[i - page.offset] else null }
        }
}
