/*
 * Holds every available audio track, quality, subtitle and playback speed as non-null lists, which
 * may be empty.
 */
package app.playback.settings

import app.media.item.ExoAudioTrack
import app.media.item.ExoQuality
import app.media.item.ExoSubtitle
import app.media.item.PlaybackSpeedInfo

data class SettingsVariants(
    val audioTracks: List<ExoAudioTrack>,
    val qualities: List<ExoQuality>,
    val subtitles: List<ExoSubtitle>,
    val playbackSpeeds: List<PlaybackSpeedInfo>
)
