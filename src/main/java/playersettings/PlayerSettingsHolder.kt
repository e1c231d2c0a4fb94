package playersettings

/**
 * The home screen's player-settings holder: HomeFragment's Hilt base fills it from the application
 * component (one per component) and the screen keeps it; no file reads a member of it yet.
 */
class PlayerSettingsHolder
