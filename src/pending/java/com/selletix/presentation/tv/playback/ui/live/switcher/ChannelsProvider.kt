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
     * A failure in either the source or onRelatedSuccess is reported through onRetryFailed and
     * then retried.
     */
    fun fetchWithRetry(
        groupId: String,
        channelId: String,
        attempt: Int = 0,
        channelsSource: (String) -> Single<ChannelList>,
        onRelatedSuccess: (String, ChannelList) -> Single<ChannelList>,
        onRetryFailed: (String, Throwable) -> Unit
    ): Single<ChannelList> {
        // Gives up after five attempts, numbered 0 to 4, and emits a list built from null instead
        // of an error, so the chain always succeeds.
        if (attempt >= 5) return Single.just(ChannelList(null))
        return channelsSource(groupId)
            .flatMap { onRelatedSuccess(channelId, it) }
            .onErrorResumeNext { error: Throwable ->
                onRetryFailed(
                    "stream info receive for attempt: $attempt of channel $channelId failed",
                    error
                )
                // Every retry reads from the channels cache, whatever source the first attempt
                // used, and counts up one attempt.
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
            it.tvChannelsMapper()
        }

    /**
     * Reads the whole group from the cache in one page of up to Int.MAX_VALUE items, starting at
     * offset 0.
     */
    private fun getAllChannelsFromCache(groupId: String) =
        channelsCache.getChannels(ChannelsPagination(groupId, 0, Int.MAX_VALUE, channelId = null)).map {
            ChannelList(false, it)
        }
}
