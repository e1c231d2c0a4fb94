package events

import settings.SettingsAction

/** Asks a screen to drop what it shows and start over. */
object ResetAction : SettingsAction
