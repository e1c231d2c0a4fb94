/*
 * Decides what a back press does during live playback by checking fragment states in a fixed
 * priority: hidden content is shown again, a pending start-over click pauses, and an open
 * full-screen guide is closed. Otherwise, unless the current channel is pin protected or the glue
 * is in live mode, the back press is dispatched to the speed decreaser and handling stops. If
 * either holds, a pending pin prompt or start-over is cleared and live state restored, and the
 * activity finishes when restoring fails or nothing is pending.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import com.selletix.presentation.tv.playback.controls.live.LiveControlGlueFragment
import h10.AssetInfoRowPreviewCreator
import uz.ScrollState

/**
 * Handles "onLivePlaybackBackPressed" inside a Fragment.
 */
internal class LivePlaybackFragmentOnLivePlaybackBackPressed1(
    private val fragment: LivePlaybackFragment
) {
    suspend operator fun invoke() {
        val liveFragment = fragment

        // Only the first matching branch runs, so reordering these checks changes which state a
        // single back press unwinds.
        when {
            liveFragment.isContentHidden ->
                liveFragment.showElementDefault(ScrollState)

            liveFragment.isAfterStartOverClick ->
                liveFragment.onPause()

            liveFragment.isFullScreenEpgOpen ->
                liveFragment.hideFullScreenEpg()

            else -> {
                val lastProgram = liveFragment.viewModel.currentProgramData.value
                val channelInfo = lastProgram?.channelInfo

                // The glue fragment is only consulted when the channel is not pin protected
                val shouldConfirmPinExit =
                    (lastProgram != null && channelInfo != null && channelInfo.pinProtected) ||
                        (liveFragment.controlGlueFragment as LiveControlGlueFragment).isLiveModeActive

                if (!shouldConfirmPinExit) {
                    liveFragment.playbackSpeedDecreaser?.dispatch(AssetInfoRowPreviewCreator.InvalidContextException)
                    return
                }

                when {
                    liveFragment.isAskingPinCode -> {
                        liveFragment.isAskingPinCode = false
                        if (liveFragment.restoreLiveState().not()) {
                            liveFragment.requireActivity().finish()
                        }
                    }

                    liveFragment.viewModel.isStartOverPending -> {
                        liveFragment.dismissLoginDialog()
                        liveFragment.viewModel.isStartOverPending = false
                        if (liveFragment.restoreLiveState().not()) {
                            liveFragment.requireActivity().finish()
                        }
                    }

                    else -> liveFragment.requireActivity().finish()
                }
            }
        }
    }
}
