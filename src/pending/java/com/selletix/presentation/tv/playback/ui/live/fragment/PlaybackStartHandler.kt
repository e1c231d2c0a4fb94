/*
 * Starts playback once a playable item and its program arrive as a pair. It first requests or
 * clears the ad banner. If the view model's preroll holder has a queued preroll, that plays first
 * and the real item is kept as the waiter. Otherwise it either runs the start-over-initial path or
 * passes the item through a chain of modifiers and gives the result and program to the view model.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import ad.AdBannerState
import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel
import com.ixdezo.android.domain.model.live.epg.CatchupState
import com.ixdezo.android.domain.model.play.PlayableInfo
import timber.log.Timber
import modifier.AudioLocalisationModifier
import modifier.PlayableInfoModifier
import modifier.ProgramModifier
import modifier.StartPositionModifier
import modifier.VirtualModifier
import app.state3.PlayPreroll
import app.state3.SetSilence

class PlaybackStartHandler(
    private val channelId: String?,
    private val model: LivePlaybackViewModel,
    private val adBannerId: String,
    private val positionMs: Long,
    private val autoPlay: Boolean,
    private val catchupId: Long,
) : (Pair<PlayableInfo, ProgramUiModel>) -> Unit {
    override fun invoke(data: Pair<PlayableInfo, ProgramUiModel>) {
        // Falls back to the item's contentId when no channel id was given; the id is used to look
        // up audio localisations.
        val id = channelId ?: data.first.contentId

        if (data.first.showAdBanner) {
            model.getAdBanner(adBannerId)
        } else {
            model.playerStateFlow.j(AdBannerState.EMPTY)
        }
        val preroll = model.preroll
        // popPreroll gives null when nothing is queued, which leaves the original item paired with
        // false; otherwise the pair is the preroll item with true.
        val (playableInfoToPlay, waitingPreroll) = preroll.popPreroll()?.let {
            preroll.prerollWaiter = data.first
            it to true
        } ?: (data.first to false)

        when {
            waitingPreroll -> {
                model.eventLiveData.postValue(SetSilence(null, null))
                model.programLiveData.i(data.second)
                model.eventLiveData.postValue(PlayPreroll(playableInfoToPlay, false))
            }

            else -> {
                val isChannelInitial = model.isStartOverInitial
                // The flag is cleared before it is used, so the start-over-initial path runs only
                // for the first item after the flag is set.
                model.isStartOverInitial = false

                if (isChannelInitial) {
                    model.playStartOverInitial(data.second)
                } else {
                    // positionMs becomes whole seconds, so 90500 becomes 90. The modifiers apply
                    // in list order, and each one receives the previous one's output.
                    val result = listOf<PlayableInfoModifier>(
                        StartPositionModifier(
                            (positionMs / 1000).toInt(),
                            autoPlay,
                        ),
                        ProgramModifier(data.second),
                        VirtualModifier(
                            model.currentChannel()?.isVirtual == true,
                        ),
                        AudioLocalisationModifier(
                            model.virtualAudioTrackHolder.infoByChannelId[id]?.audioLocalisations,
                        ),
                     )

                    Timber.d("Start modify playableInfo: $playableInfoToPlay")
                    val modifiedPlayableInfo = result.fold(playableInfoToPlay) { acc, it ->
                        it.modify(acc)
                    }
                    Timber.d("End modify playableInfo: $modifiedPlayableInfo")

                    model.channelListVisibility.run {
                        if (isVisible) isVisible = false
                    }
                    model.handlePlayableInfo(
                        data.second.run {
                            // A program that is in live catch-up and whose start equals catchupId
                            // is swapped for its start-over copy.
                            if (catchupState == CatchupState.IN_LIVE && start == catchupId) copyForStartOver() else this
                        },
                        modifiedPlayableInfo
                    )
                }
            }
        }
    }
}
