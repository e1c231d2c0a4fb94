package com.selletix.presentation.tv.playback.ui.base.player

import kotlinx.coroutines.delay
import app.session.UnauthorizedRecoveryHandler

/**
 * Shows a loading state for 2 seconds, re-arms auto-recovery, and restarts
 * the playback session. Used when the retry button is pressed.
 */
internal suspend fun AbstractPlaybackFragment<*, *>.retryPlaybackWithDelay() {
    viewModel.setLoading(true)
    // The loading state stays on for 2000 ms before recovery is re-armed and playback restarts.
    delay(2000L)

    viewModel.setLoading(false)
    (unauthorizedListener as UnauthorizedRecoveryHandler).onSessionRecovered()
    viewModel.restartPlayback()
}
