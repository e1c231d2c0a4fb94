/*
 * Acts as a function that picks its behavior from kind. Kinds 1 and 2 take a ChannelList holding
 * an array of channels and search forward or backward for the next channel that ChannelMatcher
 * accepts for first. The search starts from the channel whose uuid equals second. A hit comes back
 * wrapped in a new ChannelList; a miss comes back as ChannelList(null). Any other kind returns
 * plain null.
 */
package tariff.ui

import app.backfill.ChannelList
import app.channel.ChannelMatcher
import com.selletix.presentation.tv.playback.ui.live.switcher.ChannelsProvider
import com.ixdezo.android.domain.model.asset.live.LiveChannel

class DispatchingAction(
    val kind: Int,
    val first: String?,
    val second: String?,
) : (Any?) -> Any? {

    // The provider is not used by any of the actions.
    constructor(channelsProvider: ChannelsProvider, first: String?, second: String?, kind: Int) :
        this(kind, first, second)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            1 -> {
                // Next channel after the current one that matches, wrapping around to the start.
                val list = arg as ChannelList
                val channels = list.value as Array<LiveChannel?>?
                if (channels != null) {
                    // If no channel carries the uuid in second, there is no starting point and the
                    // result is empty.
                    val current = channels.indexOfFirst { it?.uuid == second }
                    if (current == -1) {
                        return ChannelList(null)
                    }
                    for (index in current + 1 until channels.size) {
                        // A null entry ends the search with an empty result instead of being
                        // skipped: for [A, B, null, D] starting at A with B not matching, index 2
                        // returns null and D is never checked.
                        val channel = channels[index] ?: return ChannelList(null)
                        if (ChannelMatcher.matches(channel, first)) {
                            return ChannelList(channels[index])
                        }
                    }
                    // The wrap stops before current, so the current channel itself is never
                    // returned; with size 5 and current 3 the order is 4, then 0, 1, 2.
                    for (index in 0 until current) {
                        val channel = channels[index] ?: return ChannelList(null)
                        if (ChannelMatcher.matches(channel, first)) {
                            return ChannelList(channels[index])
                        }
                    }
                    return ChannelList(null)
                }
                // A ChannelList with no array gives an empty result for this kind.
                return ChannelList(null)
            }

            2 -> {
                // Previous channel before the current one that matches, wrapping around to the end.
                val list = arg as ChannelList
                val channels = list.value as Array<LiveChannel?>?
                if (channels != null) {
                    val current = channels.indexOfFirst { it?.uuid == second }
                    if (current == -1) {
                        return ChannelList(null)
                    }
                    // With size 5 and current 1 the order is 0, then 4, 3, 2; here too a null
                    // entry ends the search.
                    for (index in current - 1 downTo 0) {
                        val channel = channels[index] ?: return ChannelList(null)
                        if (ChannelMatcher.matches(channel, first)) {
                            return ChannelList(channels[index])
                        }
                    }
                    for (index in channels.size - 1 downTo current + 1) {
                        val channel = channels[index] ?: return ChannelList(null)
                        if (ChannelMatcher.matches(channel, first)) {
                            return ChannelList(channels[index])
                        }
                    }
                    return ChannelList(null)
                }
                return ChannelList(null)
            }

        }
        // The other kinds wait with their piece.
        return null
    }
}
