/*
 * Runs one of two bodies chosen by branch, casting the five untyped constructor fields and the
 * invoke argument to the types that branch expects. Branch 1 takes a SportEvent, picks which asset
 * id to play from its broadcast state, and requests playable info through the stream factory's
 * repository. Branch 4 takes an array of live channels, widens the stored range for the requested
 * content group in the view model's state, cuts out the page the response describes, and maps it
 * into EPG preview items. Any other branch value throws NoWhenBranchMatchedException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.dispatch4

import app.content.request.ContentGroupPaginationChannelList
import app.epgpaging.ContentGroupRange
import pagination.ContentGroupRequest
import app.playback.PlaybackStreamFactory
import app.helpers.requestPlayableInfo
import com.google.android.gms.internal.measurement.x4_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.playback.api.model.PlaybackData
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsViewModel
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.event.EventBroadcastState
import com.ixdezo.android.domain.model.asset.event.SportEvent
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import com.ixdezo.android.domain.model.content.preview.AssetPreview

/**
 * Several lambda bodies merged into one class; [branch] selects which one runs.
 */
class SwitchLambda2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val branch: Int,
) : Function1<Any?, Any?> {

    /**
     * The argument and fields are cast without checks, so a value of the wrong type for the chosen
     * branch throws ClassCastException.
     */
    override fun invoke(it: Any?): Any? {
        return when (branch) {
            1 -> {
                val asset = first as PlaybackData
                val playbackStreamFactory = second as PlaybackStreamFactory
                val type = third as Asset.AssetType
                val position = fourth as Long?
                val source = fifth as String?
                val sportEvent = it as SportEvent

                // Recorded events play the asset itself; live or other states prefer the channel
                // id and fall back to the asset id when channelId is null.
                val assetId = if (sportEvent.broadcastState == EventBroadcastState.RECORDED) {
                    asset.assetId
                } else {
                    asset.channelId ?: asset.assetId
                }
                // Position and source pass through unchanged and may be null.
                requestPlayableInfo(playbackStreamFactory.streamRepository, type, assetId, position, source, asset.drmRequired)
            }
            4 -> {
                val channelsInfo = first as ContentGroupPaginationChannelList
                val epgChannelsViewModel = second as EPGChannelsViewModel
                val contentGroupRequest = third as ContentGroupRequest
                val list = fourth as List<EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview>
                val selectedUuid = fifth as String?
                val liveChannelArr = it as Array<LiveChannel>

                // A null offset or item count is treated as zero for the range and the slice.
                val responseOffset = channelsInfo.responseOffset ?: 0
                val contentGroupState = epgChannelsViewModel.contentGroupState
                val contentGroupId = contentGroupRequest.contentGroupId
                val size = liveChannelArr.size
                val responseItemsReceived = channelsInfo.responseItemsReceiced ?: 0
                val map: MutableMap<String, ContentGroupRange> = contentGroupState.tertiary
                // The first page for a group creates its range and fixes listSize; later pages
                // only widen the bounds. Example: a stored range 0..20 and a page at offset 20
                // with 20 items become 0..40.
                val range = map.getOrPut(contentGroupId) {
                    ContentGroupRange().apply {
                        startIndex = responseOffset
                        endIndex = responseOffset + responseItemsReceived
                        listSize = size
                    }
                }
                range.startIndex = kotlin.math.min(range.startIndex, responseOffset)
                range.endIndex = kotlin.math.max(range.endIndex, responseItemsReceived + responseOffset)
                val preview = list.find { it.uuid == contentGroupId }
                val groupName = preview?.name ?: ""
                // This checks the raw offset, so a null offset is not a first page, though it
                // counts as 0 for the slice.
                val isFirstPage = channelsInfo.responseOffset == 0
                // The slice covers offset up to offset plus count; copyOfRange throws if that end
                // passes the array size. Example: offset 20 with 10 items takes elements 20 to 29.
                val channels = arrayListOf(
                    *liveChannelArr.copyOfRange(responseOffset, (channelsInfo.responseItemsReceiced ?: 0) + responseOffset)
                )
                val arrayList = ArrayList<EpgBasePreview>()
                // An empty favorites page yields a header and a placeholder only on the first
                // page; later empty pages return an empty list.
                if (contentGroupId == "FAVORITES" && channels.isEmpty()) {
                    if (isFirstPage) {
                        arrayList.add(EpgBasePreview.ChannelBasePreview.ChannelHeaderPreview(groupName, contentGroupId))
                        arrayList.add(EpgBasePreview.ChannelBasePreview.FavoritePlugPreview)
                    }
                } else {
                    // The header comes before the channels, so channel items follow it in the
                    // list.
                    if (isFirstPage) {
                        arrayList.add(EpgBasePreview.ChannelBasePreview.ChannelHeaderPreview(groupName, contentGroupId))
                    }
                    val channelUiMapper = epgChannelsViewModel.channelUiMapper
                    val isLoggedIn = epgChannelsViewModel.profileManager.active.isLoggedIn
                    // The index i counts within this page only, not within the whole channel list.
                    val arrayList2 = channels.mapIndexed { i, channel ->
                        val uuid = channel.uuid
                        val name = channel.name
                        val imagePool = channel.imagePool
                        val largeX3 = if (imagePool != null) {
                            imagePool.large31
                        } else {
                            null
                        }
                        // With no large image the url is an empty string.
                        val url = if (largeX3 != null) {
                            x4_2.K(largeX3)
                        } else {
                            ""
                        }
                        val currentProgram = channel.currentProgram
                        // A null or empty current program is replaced by the empty-EPG string
                        // resource.
                        val currentProgram2 = if (currentProgram == null || currentProgram.isEmpty()) {
                            channelUiMapper.resourceProvider.getString(R.string.live_epg_empty)
                        } else {
                            currentProgram
                        }
                        val isFavorite = channel.isFavorite
                        // Only an explicit true marks the channel; a null favorite flag counts as
                        // false.
                        val validUntill = isFavorite == true
                        val isCatchupEnable = channel.isCatchupEnable
                        val isVirtual = channel.isVirtual
                        val favorite = if (channel.isFavorite == true) {
                            R.drawable.ic_favorite
                        } else {
                            R.drawable.ic_not_favorites
                        }
                        val equals = channel.uuid == selectedUuid
                        val isPurchased = channel.isPurchased
                        val streamData = channel.accessInfo
                        val accessRestrictions = channel.catchUpTier
                        val pastSavedDays = channel.pastSavedDays
                        val futureSavedDays = channel.futureSavedDays
                        val currentProgramFinish = channel.currentProgramFinish
                        val number = channel.number
                        val numberLabel = "№ $number"
                        val isProtected = channel.isProtected
                        val isPurchased2 = channel.isPurchased
                        // With free access enabled, only a purchased channel is AVAILABLE and all
                        // others are UNKNOWN. Otherwise an unknown purchase flag or a logged-out
                        // profile gives UNKNOWN, true gives AVAILABLE, and false gives BLOCKED.
                        val availableChannel = if (channelUiMapper.freeAccessRepository.isFreeAccessEnabled()) {
                            if (isPurchased2 == true) {
                                AssetPreview.PurchaseState.AVAILABLE
                            } else {
                                AssetPreview.PurchaseState.UNKNOWN
                            }
                        } else if (isPurchased2 == null || !isLoggedIn) {
                            AssetPreview.PurchaseState.UNKNOWN
                        } else if (isPurchased2) {
                            AssetPreview.PurchaseState.AVAILABLE
                        } else {
                            AssetPreview.PurchaseState.BLOCKED
                        }
                        val equalsFavorites = contentGroupId == "FAVORITES"
                        // The last index is tested first, so a page with one channel gets Bottom
                        // rather than the first-element marker.
                        val sDefault = if (i == channels.lastIndex) {
                            EpgBasePreview.AdapterPositionMarker.Bottom
                        } else if (i == 0) {
                            EpgBasePreview.AdapterPositionMarker.FirsElementInList
                        } else {
                            EpgBasePreview.AdapterPositionMarker.Default
                        }
                        // The arguments are positional, so their order must match the
                        // ChannelPreview constructor.
                        EpgBasePreview.ChannelBasePreview.ChannelPreview(contentGroupId, i, uuid, name, url, numberLabel, isPurchased, streamData, accessRestrictions, validUntill, isCatchupEnable, isVirtual, favorite, currentProgram2, pastSavedDays, futureSavedDays, currentProgramFinish, isProtected, availableChannel, equalsFavorites, equals, sDefault)
                    }
                    arrayList.addAll(arrayList2)
                }
                // The list holds the optional header, then either the favorites placeholder or the
                // mapped channels.
                arrayList
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
