/*
 * Loads live channel lists for the channel switcher, from the repository under a time-checked
 * cache policy or straight from the channel cache. Every read goes through a pagination request:
 * the all-channels group is paged, while any other group is always read whole from offset 0.
 * Fetches retry recursively, and after the first failure they read from the cache. Both range
 * helpers first load a list and then fill in or swap the slots around a wanted channel.
 */
package com.selletix.presentation.tv.playback.ui.live.switcher

import com.ixdezo.android.data.cache.policy.CachePolicy as CacheRequest
import app.backfill.ChannelList
import channellist.ChannelsCache
import app.content.request.ContentGroupPaginationChannelList as ChannelsPagination
import channelsprovider.ContentGroupChannelsProviderDi as ChannelsRepository
import com.ixdezo.android.data.cache.policy.CachePolicy
import com.ixdezo.android.domain.model.content.ALL_ID
import com.ixdezo.android.domain.model.content.ContentGroup
import app.subscription4.ConfigExpirationCache
import io.reactivex.Single
import app.hashing.AvailableChannelLambda
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import live.cache.ChannelMatcher
import app.live.epg2.LiveRepository as PlayerSettingsStore

class ChannelsProvider(
    private val channelsRepository: ChannelsRepository,
    private val channelsCache: ChannelsCache,
    private val timeSource: ConfigExpirationCache,
    playerSettingsStore: PlayerSettingsStore,
    channelMatcher: ChannelMatcher
) {

    /**
     * The first attempt reads from channelsSource and later attempts read from the cache. Errors
     * from either the source or onRelatedSuccess trigger a retry.
     */
    fun fetchWithRetry(
        groupId: String,
        channelId: String,
        attempt: Int = 0,
        channelsSource: (String) -> Single<ChannelList>,
        onRelatedSuccess: (String, ChannelList) -> Single<ChannelList>,
        onRetryFailed: (String, Throwable) -> Unit
    ): Single<ChannelList> {
        // Attempts 0 to 4 run, so the fifth failure ends the chain with a ChannelList(null)
        // instead of an error.
        if (attempt >= 5) return Single.just(ChannelList(null))
        return channelsSource(groupId)
            .flatMap { onRelatedSuccess(channelId, it) }
            .onErrorResumeNext { error: Throwable ->
                onRetryFailed(
                    "stream info receive for attempt: $attempt of channel $channelId failed",
                    error
                )
                // Each retry reports the failure with its attempt number first and then re-enters
                // with attempt + 1.
                fetchWithRetry(
                    groupId, channelId, attempt + 1, ::getAllChannelsFromCache,
                    onRelatedSuccess, onRetryFailed
                )
            }
    }

    fun getAvailableChannel(
        groupId: String,
        channelId: String,
        onRelatedSuccess: (String, ChannelList) -> Single<ChannelList>,
        onRetryFailed: (String, Throwable) -> Unit
    ) =
        fetchWithRetry(groupId, channelId, channelsSource = ::getAllChannelsFromCache, onRelatedSuccess = onRelatedSuccess, onRetryFailed = onRetryFailed)

    /**
     * Paging applies only to the all-channels group. Any other group is requested in one piece, so
     * for group "news" a call with limit 20 and offset 40 becomes offset 0 with limit
     * Int.MAX_VALUE, and channelId is dropped. The cache expiry comes from timeSource on every
     * call.
     */
    fun getChannels(
        groupId: String,
        limit: Int = 20,
        offset: Int? = null,
        channelId: String? = null
    ) =
        channelsRepository.getChannels(
            ChannelsPagination(
                groupId = groupId,
                offset = if (groupId == ContentGroup.ALL_ID) offset else 0,
                limit = if (groupId == ContentGroup.ALL_ID) limit else Int.MAX_VALUE,
                channelId = if (groupId == ContentGroup.ALL_ID) channelId else null
            ),
            CacheRequest(CachePolicy.Type.TIME_CHECK, timeSource.getExpirationMillis())
        ).map {
            it
        }

    /**
     * Reads the whole group from the cache, bypassing the repository and its expiry check.
     */
    private fun getAllChannelsFromCache(groupId: String) =
        channelsCache.getChannels(ChannelsPagination(groupId, 0, Int.MAX_VALUE, channelId = null)).map {
            ChannelList(it)
        }

    /**
     * The loaded channels when they hold the channel; otherwise the page of the group around the
     * channel, which holds it.
     */
    fun loadChannelsAround(
        groupId: String,
        channelId: String?,
        channels: Array<LiveChannel?>
    ): Single<Array<LiveChannel?>> =
        if (channelId == null || channels.any { it?.uuid == channelId }) {
            // A null channelId also keeps the given array, because there is no channel to look
            // for.
            Single.just(channels)
        } else {
            // For a group other than all-channels, channelId is ignored and the whole group comes
            // back.
            getChannels(groupId, channelId = channelId)
        }

    /**
     * The group's channels with the slots of the range [rangeOf] picks around the channel loaded
     * (the range's page is read and written into its slots); unchanged when no range is left to load.
     */
    fun getAvailableChannels(
        groupId: String,
        channelId: String?,
        loader: AvailableChannelLambda,
        rangeOf: (String?, Array<LiveChannel?>?) -> IntRange?
    ): Single<Array<LiveChannel?>> =
        getChannels(groupId).flatMap { channels ->
            val range = rangeOf(channelId, channels)
            // A null range from rangeOf means nothing is left to load, so the first list is
            // returned unchanged.
            if (range == null) {
                Single.just(channels)
            } else {
                // The range becomes a limit and offset: 40..59 gives limit 20 and offset 40.
                getChannels(groupId, limit = range.last - range.first + 1, offset = range.first).map { page ->
                    page.forEachIndexed { index, channel ->
                        val slot = if (groupId == ContentGroup.ALL_ID) range.first + index else index
                        // Slots past the end of the first list are skipped, and null entries never
                        // overwrite a loaded channel.
                        if (slot < channels.size && channel != null) channels[slot] = channel
                    }
                    // The first list is filled in place, and that same array is returned.
                    channels
                }
            }
        }

    /** The channels of the whole list that carry this number. */
    fun getChannelsByNumber(number: Int): Single<Array<LiveChannel?>> =
        channelsRepository.getChannels(
            ChannelsPagination(groupId = ContentGroup.ALL_ID, limit = 1, channelNumber = number, channelId = null),
            CacheRequest(CachePolicy.Type.TIME_CHECK, timeSource.getExpirationMillis())
        )
}
