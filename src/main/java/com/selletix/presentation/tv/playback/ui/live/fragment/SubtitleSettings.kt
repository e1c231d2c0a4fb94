package com.selletix.presentation.tv.playback.ui.live.fragment

import com.brimetec.data.local.UserPrefsDecorator

/**
 * The user's subtitle preference, which the live screen blanks while it is shown, and the choice
 * it saved to restore afterwards.
 */
class SubtitleSettings(val userPrefs: UserPrefsDecorator) {
    var savedSubtitle: String? = null
}
