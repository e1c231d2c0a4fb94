/*
 * Reacts to play stream state updates for the home grid. An ERROR releases audio focus and stops
 * playback. A PLAYING update for an item attaches the controller's player to the fragment's player
 * view if needed, then selects the mapped stream. A PREVIEW update marks the grid preview as ready
 * when the view model allows previews, and all other states are ignored.
 */
package com.ixdezo.tv.ui.main.grid.ui

import app.player2.ExoPlayerWrapper
import app.playback.state.PlayStreamState as PlayStreamUpdate
import player.controller.PlaybackController
import app.playback.state.PlayStreamState.PlayItemType

internal class PlayStateObserver(
    private val receiver: AbstractHomeGridFragment<*>,
) {
    operator fun invoke(state: PlayStreamUpdate) {
        when (state.playState) {
            PlayStreamUpdate.PlayState.ERROR -> {
                receiver.fragmentComponent.audioFocus.abandonFocus()
                receiver.fragmentComponent.playbackController.stop2()
            }

            PlayStreamUpdate.PlayState.PLAYING -> {
                // Only ITEM plays are handled, and other item types have no effect.
                if (state.playItemType == PlayItemType.ITEM) {
                    // A missing playableInfo ends handling without touching the player.
                    val playableInfo = state.playableInfo ?: return
                    (receiver.fragmentComponent.playbackController as PlaybackController).run {
                        // Without a player view, neither attachment nor stream selection happens.
                        receiver.playerView?.let { playerView ->
                            // Attach the player to the view on first use
                            if (this.playerView == null || this.player2 == null) {
                                val controller = receiver.fragmentComponent.playbackController as PlaybackController
                                // Keeps the screen awake while this view is shown.
                                playerView.keepScreenOn = true
                                controller.attachPlayer(playerView)
                                // The fragment's player listener is added to the player right
                                // after attaching.
                                controller.player2?.let { player ->
                                    (player as ExoPlayerWrapper).addListener(receiver.playerListener)
                                }
                            }
                            // This runs on every PLAYING update, not only after the first attach,
                            // so the stream is selected again each time.
                            selectStream(receiver.fragmentComponent.streamMapper.toStream(playableInfo))
                        }
                    }
                }
            }

            PlayStreamUpdate.PlayState.PREVIEW ->
                if (receiver.viewModel.canPlayPreview()) {
                    // This observer only ever sets the flag to true and never clears it.
                    receiver.gridUtil.previewReady = true
                }
            // The other states (initial, play, stop) need nothing from the grid here.
            else -> {}
        }
    }
}
