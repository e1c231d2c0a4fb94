package zapper

import app.content.request.ContentGroupPaginationChannelList
import app.hashing.SelectionState
import app.live.epg2.LiveRepository
import app.subscription4.ConfigExpirationCache
import com.ixdezo.android.domain.model.content.ALL_ID
import com.ixdezo.android.domain.model.content.ContentGroup
import com.selletix.presentation.tv.playback.ui.live.switcher.ChannelSwitcher
import com.selletix.presentation.tv.playback.ui.live.switcher.ChannelsProvider
import com.selletix.presentation.tv.playback.ui.live.switcher.LiveRepositoryChannels
import datastore.DataStore
import live.cache.ChannelMatcher
import loader.AsyncLoaderConfig

/**
 * Builds the live screen's channel switcher over the live repository: its local cache keeps the
 * last watched group and channel, and the groups' channels are read through it, the remote pages
 * kept for [timeSource]'s expiration.
 */
class ChannelZapperFactory(
    val liveRepository: LiveRepository,
    val timeSource: ConfigExpirationCache,
) {
    /** A switcher with its own selection; [config] is the screen's loader config. */
    fun create(config: AsyncLoaderConfig): ChannelSwitcher {
        val channelsProvider = channelsProvider()
        return ChannelSwitcher(liveRepository, channelsProvider, DataStore(channelsProvider), SelectionState())
    }

    /** The provider of the groups' channels, read through the live repository. */
    fun channelsProvider(): ChannelsProvider {
        val channels = LiveRepositoryChannels(liveRepository)
        return ChannelsProvider(
            channels,
            channels,
            timeSource,
            liveRepository,
            // Matches the channel of the whole list the switcher asks for.
            ChannelMatcher(ContentGroupPaginationChannelList(ContentGroup.ALL_ID, limit = Int.MAX_VALUE, channelId = null), 0)
        )
    }
}
