package app.channel

import access.isAccessible
import com.ixdezo.android.domain.model.asset.live.LiveChannel

/** The test the channel switcher applies when it looks for the next or previous channel to switch to. */
object ChannelMatcher {

    /** A channel matches when it plays in the content group without a purchase. */
    fun matches(channel: LiveChannel, contentGroupId: String?): Boolean =
        isAccessible(channel.accessInfo, channel.isPurchased, contentGroupId)
}
