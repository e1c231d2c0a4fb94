package playevents

import settings.SettingsAction

/** A screen event that asks for a toast with the given text. */
data class ShowToastEvent(val message: String) : SettingsAction
