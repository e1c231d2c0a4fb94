package app.settings.action

import settings.SettingsAction

/** A settings chooser asks to open live playback (ChooserDialogFragment.onAction). */
data object NavigateToLive : SettingsAction
