/*
 * Acts as a lambda over a pagination request whose variant picks its job. Variants 0 and 3 test
 * whether a LiveChannel's uuid equals batch.channelId, and 1 and any unlisted variant compare its
 * number with channelNumber. Variant 2 records a list's size on the batch and returns the list as
 * an array.
 */
package live.cache

import app.content.request.ContentGroupPaginationChannelList
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.live.LiveChannel

class ChannelMatcher(
    val batch: ContentGroupPaginationChannelList,
    val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val asset: Asset? = p1 as LiveChannel?
                return asset?.uuid == batch.channelId
            }
            1 -> {
                val asset: Asset? = p1 as LiveChannel?
                return asset?.number == batch.channelNumber
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val channels = p1 as List<LiveChannel>
                // The batch is changed as a side effect. For 12 channels, responseItemsReceiced
                // becomes 12 and responseOffset becomes 0.
                batch.responseItemsReceiced = channels.size
                batch.responseOffset = 0
                return channels.toTypedArray()
            }
            3 -> {
                val asset: Asset? = p1 as LiveChannel?
                return asset?.uuid == batch.channelId
            }
            else -> {
                val asset: Asset? = p1 as LiveChannel?
                return asset?.number == batch.channelNumber
            }
        }
    }
}
