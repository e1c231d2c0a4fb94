package com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Hands the animator to [onEnd] when it ends; a cancelled animator ends too, so it also gets it.
 */
class AnimatorEndListener(private val onEnd: (Animator) -> Any?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd(animation)
    }
}
