// The player settings a user default is stored for, written from UserPrefsDecorator and LivePlaybackFragment; each constant's name is part of its preference key.
package tv.oneplusone.player.core.settings

enum class SettingType {
    SUBTITLE,
    RATIO,
    AUDIO_TRACK,
    IS_SUBTITLE_AVAILABLE,
    QUALITY
}
