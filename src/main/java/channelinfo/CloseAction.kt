package channelinfo

import settings.SettingsAction

/** One-shot action: close the screen or panel that receives it. */
object CloseAction : SettingsAction
