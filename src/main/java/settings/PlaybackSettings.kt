package settings

import app.media.item.ExoAudioTrack
import app.media.item.ExoQuality
import app.media.item.ExoSubtitle
import app.media.item.PlaybackSpeedInfo

/**
 * The player's stored choices, one per setting; null is a setting with no stored choice.
 * PlaybackSettingsStore writes them into the player-settings proto and reads them back through
 * mapper.toDomain.
 */
data class PlaybackSettings(
    val audioTrack: ExoAudioTrack?,
    val videoQuality: ExoQuality?,
    val subtitle: ExoSubtitle?,
    val playbackSpeed: PlaybackSpeedInfo?,
)
