package events

import settings.SettingsAction

/** The live player's view model tells its screen that the named channel can't be played. */
data class ChannelUnavailableEvent(val name: String) : SettingsAction
