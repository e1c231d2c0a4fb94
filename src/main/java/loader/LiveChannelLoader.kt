package loader

import app.content.request.ContentGroupChannelList
import com.brimetec.data.network.wildfire.WFSession
import com.ixdezo.android.data.cache.policy.CachePolicy
import com.lordeLio.dto.assets.LiveChannel
import io.reactivex.Single

/**
 * Loads the live channels of a content group from the server, the page the request names. The
 * channels are fetched on every call, whatever the cache policy allows.
 */
class LiveChannelLoader(private val session: WFSession) {

    fun load(request: ContentGroupChannelList, cachePolicy: CachePolicy): Single<List<LiveChannel>> =
        session.liveChannels(request.groupId, request.offset, request.limit)
            .map { response -> response.body()?.getAssetList().orEmpty() }
}

/** A content group's live channels, as one load gave them. */
data class ChannelGroup(val groupId: String, val channels: List<LiveChannel>)
