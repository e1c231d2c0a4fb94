package loader

import app.content.request.ContentGroupChannelList
import com.ixdezo.android.data.cache.policy.CachePolicy
import io.reactivex.Single
import purchase.PurchaseGateway

class AsyncLoaderConfig(val purchaseGateway: PurchaseGateway) {

    fun isPasswordRequired(): Single<Boolean> =
        purchaseGateway.api.requestProfileSettings().map { it.requestPasswordOnPurchase }

    /** The live channels of content groups, over the same session. */
    val loader: LiveChannelLoader = LiveChannelLoader(purchaseGateway.api)

    /**
     * All live channels of a content group, fetched fresh. The server's channel list takes no
     * unique-id or child-group option, so [requestUniqueIds] and [withChildren] change nothing.
     */
    fun loadChannelGroup(groupId: String, requestUniqueIds: Boolean, withChildren: Boolean): Single<ChannelGroup> =
        loader.load(ContentGroupChannelList(groupId), CachePolicy(CachePolicy.Type.NEVER))
            .map { channels -> ChannelGroup(groupId, channels) }
}
