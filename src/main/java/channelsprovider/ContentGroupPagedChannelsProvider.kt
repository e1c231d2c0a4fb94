package channelsprovider

import app.content.request.ContentGroupPaginationChannelList
import com.ixdezo.android.data.cache.policy.CachePolicy
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import com.ixdezo.android.domain.model.content.BidirectionalChannelsPageRequest
import com.brimetec.data.network.wildfire.WFSession
import com.brimetec.data.network.wildfire.mapper.asset.AssetResponseMapper
import io.reactivex.Single

/**
 * Reads a content group's channel pages through the session's channel page endpoint, mapping each
 * channel with the asset response mapper as the network service does. As the
 * channel page mapper in live.cache does for a group it has not cached, the page's live channels
 * are laid out at their positions in an array sized to the group's total, the other slots left
 * null, and the pagination gets the page's offset and the number of live channels received
 * (callers slice the array by these two).
 *
 * The page is always loaded from the API: the paging cache the cache policy is meant for is not
 * part of this provider.
 */
class ContentGroupPagedChannelsProvider(
    private val wfSession: WFSession,
    private val assetResponseMapper: AssetResponseMapper
) : ContentGroupChannelsProviderDi {

    override fun getChannels(
        pagination: ContentGroupPaginationChannelList,
        cachePolicy: CachePolicy
    ): Single<Array<LiveChannel?>> =
        wfSession.getChannelsPage(
            BidirectionalChannelsPageRequest(
                contentGroupId = pagination.groupId,
                limit = pagination.limit,
                offset = pagination.offset,
                channelId = pagination.channelId,
                channelNumber = pagination.channelNumber,
                isReversed = pagination.isReversed
            )
        ).map { response ->
            val liveChannels = response.assetsPage?.channels
                ?.map { channel -> assetResponseMapper.mapSingle(channel) }
                ?.filterIsInstance<LiveChannel>()
                ?: emptyList()
            val offset = response.assetsPage?.pageable?.offset ?: 0
            val total = response.assetsPage?.pageable?.total ?: 0
            pagination.responseItemsReceiced = liveChannels.size
            pagination.responseOffset = offset
            val received = offset until offset + liveChannels.size
            Array(total) { i -> if (i in received) liveChannels[i - offset] else null }
        }
}
