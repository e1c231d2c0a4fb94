/*
 * Holds one chosen audio track, quality, subtitle and playback speed, each of which may be null.
 */
package app.playback.settings

import app.media.item.ExoAudioTrack
import app.media.item.ExoQuality
import app.media.item.ExoSubtitle
import app.media.item.PlaybackSpeedInfo

data class SelectedSettingVariant(
    val audioTrack: ExoAudioTrack?,
    val quality: ExoQuality?,
    val subtitle: ExoSubtitle?,
    val playbackSpeed: PlaybackSpeedInfo?
)
