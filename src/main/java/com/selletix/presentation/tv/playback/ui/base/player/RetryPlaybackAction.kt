package com.selletix.presentation.tv.playback.ui.base.player

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Retries playback after showing a temporary loading state.
 */
internal class RetryPlaybackAction(private val fragment: AbstractPlaybackFragment<*, *>) : () -> Unit {

    override fun invoke() {
        // The retry is tied to the fragment lifecycle scope and is cancelled, delay included, if
        // that scope ends.
        fragment.lifecycleScope.launch {
            fragment.retryPlaybackWithDelay()
        }
    }
}
