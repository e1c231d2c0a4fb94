package datastore

import com.ixdezo.android.domain.model.asset.live.LiveChannel
import com.ixdezo.android.domain.model.content.ALL_ID
import com.ixdezo.android.domain.model.content.ContentGroup
import com.selletix.presentation.tv.playback.ui.live.switcher.ChannelsProvider
import io.reactivex.Single

/** Loads the channels of a group for the channel switcher. */
class DataStore(private val channelsProvider: ChannelsProvider) {

    /**
     * The group's channels. With [shouldPrepend], a channel the group does not hold is looked up in
     * the whole channel list and put first, so the requested channel can still be selected.
     * [isProtected] loads (the start page's) are read the same way; the switcher does not save them.
     */
    fun loadChannels(
        groupId: String,
        shouldPrepend: Boolean,
        isProtected: Boolean,
        channelId: String,
    ): Single<List<LiveChannel>> =
        channelsProvider.getChannels(groupId, channelId = channelId)
            .map { channels -> channels.filterNotNull() }
            .flatMap { channels ->
                if (!shouldPrepend || groupId == ContentGroup.ALL_ID || channels.any { it.uuid == channelId }) {
                    Single.just(channels)
                } else {
                    channelsProvider.getChannels(ContentGroup.ALL_ID, channelId = channelId)
                        .map { all -> listOfNotNull(all.firstOrNull { it?.uuid == channelId }) + channels }
                }
            }
}
