package com.selletix.presentation.tv.playback.ui.base.player

import app.playback.error.PlayerState

/**
 * Forwards player state updates to the fragment.
 */
internal class PlayerStateChangeListener(private val fragment: AbstractPlaybackFragment<*, *>) : (PlayerState) -> Unit {

    override fun invoke(state: PlayerState) {
        // State changes are forwarded unchanged.
        fragment.onPlayerStateChanged(state)
    }
}
