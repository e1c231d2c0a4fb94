package com.ixdezo.tv.ui.profile

import profilesettings.ProfileSettingsAction

/** Publishes the current login state to the profile settings screen at once, before the auth updates arrive. */
object ProfileLoader {

    @JvmStatic
    fun load(viewModel: ProfileSettingsViewModel) {
        ProfileSettingsAction(viewModel, 1)(ProfileSettingsAction(viewModel, 0)(null))
    }
}
