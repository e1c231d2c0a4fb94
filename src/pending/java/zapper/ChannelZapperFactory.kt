package zapper

import app.hashing.SelectionState
import app.live.epg2.LiveRepository
import com.selletix.presentation.tv.playback.ui.live.switcher.ChannelSwitcher
import com.selletix.presentation.tv.playback.ui.live.switcher.ChannelsProvider
import datastore.DataStore
import loader.AsyncLoaderConfig

/**
 * Builds the live screen's channel switcher from what it needs: the live repository, whose local
 * cache keeps the last watched group and channel, and the provider of the groups' channels.
 */
class ChannelZapperFactory(
    val liveRepository: LiveRepository,
    val channelsProvider: ChannelsProvider,
) {
    /** A switcher with its own selection, loading through [channelsProvider]; [config] is the screen's loader config. */
    fun create(config: AsyncLoaderConfig): ChannelSwitcher =
        ChannelSwitcher(liveRepository, channelsProvider, DataStore(channelsProvider), SelectionState())
}
