package com.selletix.presentation.tv.playback.ui.base.player

/**
 * Collects player error events (DRM, generic errors) and restart commands
 * from the view model.
 *
 * On [PlayerError.DrmError][com.selletix.presentation.tv.playback.player.PlayerError.DrmError]:
 * shows the DRM error dialog.
 *
 * On [PlayerError.GenericError][com.selletix.presentation.tv.playback.player.PlayerError.GenericError]:
 * shows the error view.
 *
 * On restart ([Unit]): starts a new session.
 */
internal suspend fun AbstractPlaybackFragment<*, *>.collectPlayerEvents() {
    // Errors and restart commands share one stream, and each branch matches a single kind of
    // event.
    viewModel.playerEvents.collect { playerEvent ->
        when (playerEvent) {
            is com.selletix.presentation.tv.playback.player.PlayerError.DrmError -> {
                showDrmErrorDialog(playerEvent.code, errorMessage = playerEvent.message)
            }
            
            is com.selletix.presentation.tv.playback.player.PlayerError.GenericError -> {
                showErrorView(playerEvent.reason, customMessage = playerEvent.message)
            }
            
            is com.selletix.presentation.tv.playback.player.PlayerError.PlaybackFailed -> {
                // A failed playback carries no reason of its own, so it is shown as an unknown
                // error with the event message.
                showErrorView(com.selletix.domain.ErrorReason.UNKNOWN_ERROR, customMessage = playerEvent.message)
            }
            
            is Unit -> {
                viewModel.startSession()
            }
        }
    }
}
