package channellist

import app.content.request.ContentGroupPaginationChannelList
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import io.reactivex.Single

/** The channels of a group as stored locally, read page by page. */
interface ChannelsCache {
    fun getChannels(pagination: ContentGroupPaginationChannelList): Single<Array<LiveChannel?>>
}
