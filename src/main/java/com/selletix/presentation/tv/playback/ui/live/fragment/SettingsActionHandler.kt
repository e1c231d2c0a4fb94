/*
 * Forwards an untyped value to the fragment's action handler; null or another type makes the cast
 * throw.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import settings.SettingsAction

class SettingsActionHandler(private val receiver: LivePlaybackFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        receiver.handleAction(p1 as SettingsAction)
    }
}
