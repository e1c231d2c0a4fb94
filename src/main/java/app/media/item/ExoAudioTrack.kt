/*
 * Holds one audio track's description; only languageId and name lack defaults.
 */
package app.media.item

import tv.oneplusone.player.core.model.AudioTrackType

data class ExoAudioTrack(
    val index: Int = 0,
    val languageId: String,
    val name: String,
    val type: AudioTrackType = AudioTrackType.MEDIA_SOURCE,
    val isSelected: Boolean = false
)
