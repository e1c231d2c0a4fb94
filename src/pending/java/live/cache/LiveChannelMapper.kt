/*
 * Maps paged channel responses for a pagination request and records on the batch which offset and
 * how many items the response covered. Variant 0 turns a BidirectionalChannelsPage into a channel
 * array. When the loader holds nothing for the group yet, it lays the page out at its offset
 * inside an array of full group size. Otherwise it returns only the received channels. Any other
 * variant inspects an Optional holding a cached array. It takes the covered range from the loader,
 * matched by channel id, then number, then a default range, and returns the Optional unchanged.
 */
package live.cache

import app.content.request.ContentGroupPaginationChannelList
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import com.ixdezo.android.domain.model.content.BidirectionalChannelsPage
import datacache.Optional

class LiveChannelMapper(
    val batch: ContentGroupPaginationChannelList,
    val channelStorage: ContentGroupLoader,
    val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val page = p1 as BidirectionalChannelsPage
                val liveChannels = ArrayList<LiveChannel>()
                for (item in page.channels) {
                    // Items that are not LiveChannel are dropped, so responseItemsReceived counts
                    // only live channels.
                    if (item is LiveChannel) {
                        liveChannels.add(item)
                    }
                }
                batch.responseItemsReceived = liveChannels.size
                batch.responseOffset = page.offset

                // Only a null entry means the group is not cached. A present entry, even an empty
                // one, takes the short path.
                val cachedChannels = channelStorage.cache[batch.groupId]
                val slots: Array<out LiveChannel?>
                if (cachedChannels == null) {
                    // Place the received page at its offset inside an array sized to the full total.
                    val responseRange = page.offset until liveChannels.size + page.offset
                    val total = page.total
                    val placed = arrayOfNulls<LiveChannel>(total)
                    // With offset 10, 3 channels and total 20, the range is 10..12, so slots 10 to
                    // 12 hold the channels and the other 17 stay null.
                    for (i in 0 until total) {
                        val rangeStart = responseRange.first
                        placed[i] = if (i <= responseRange.last && rangeStart <= i) liveChannels[i - rangeStart] else null
                    }
                    slots = placed
                } else {
                    // Here no padding is added, so the array is just the received channels in page
                    // order.
                    slots = liveChannels.toTypedArray()
                }
                return slots
            }
            else -> {
                val optional = p1 as Optional
                // A null value leaves the batch untouched, and the Optional is still returned.
                val channels = optional.value as Array<LiveChannel?>?
                if (channels != null) {
                    val offset = batch.offset
                    // Any request other than offset 0 with limit Int.MAX_VALUE counts as partial,
                    // and that includes a null offset.
                    if (offset == null || offset != 0 || batch.limit != Int.MAX_VALUE) {
                        val channelId = batch.channelId
                        // A channel id takes precedence over a channel number when both are set.
                        if (channelId != null) {
                            val range = channelStorage.matchingRange(batch, ChannelMatcher(batch, 0))
                            // A null range leaves the batch's earlier response fields as they
                            // were.
                            if (range != null) {
                                batch.responseOffset = range.first
                                // For a range of 5..9, the offset becomes 5 and the count becomes
                                // 5.
                                batch.responseItemsReceived = range.count()
                            }
                        } else if (batch.channelNumber != null) {
                            val range = channelStorage.matchingRange(batch, ChannelMatcher(batch, 1))
                            if (range != null) {
                                batch.responseOffset = range.first
                                batch.responseItemsReceived = range.count()
                            }
                        } else {
                            // With neither id nor number set, the loader's default range decides
                            // the coverage.
                            val range = channelStorage.defaultRange(batch)
                            if (range != null) {
                                batch.responseOffset = range.first
                                batch.responseItemsReceived = range.count()
                            }
                        }
                    } else {
                        // The whole group was requested, so the response covers everything.
                        batch.responseOffset = 0
                        batch.responseItemsReceived = channels.size
                    }
                }
                return optional
            }
        }
    }
}
