package settings

/**
 * The VOD playback view model's player-settings provider (VodPlaybackVideoViewModel takes and keeps it); no file calls a member of it yet. One per application component.
 */
class PlayerSettingsProvider
