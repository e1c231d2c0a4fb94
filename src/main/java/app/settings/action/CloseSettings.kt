package app.settings.action

import settings.SettingsAction

/** A settings chooser's option was stored: the chooser dialog closes (ChooserDialogFragment.onAction). */
data object CloseSettings : SettingsAction
