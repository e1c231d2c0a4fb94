package com.selletix.presentation.tv.playback.ui.base.player

import android.content.Intent

/**
 * Marks the player as ready and launches the Android TV system settings screen.
 * Used when the user selects "Settings" from the error view.
 */
internal class OpenSettingsAction(private val fragment: AbstractPlaybackFragment<*, *>) : () -> Unit {

    override fun invoke() {
        // The player is marked ready before leaving for settings.
        fragment.isPlayerReady = true
        val intent = Intent("android.settings.SETTINGS").apply {
            // With NO_HISTORY the settings screen is not kept in the back stack once the user
            // leaves it.
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        }
        fragment.startActivity(intent)
    }
}
