/*
 * Describes one selectable video quality by position, label, bitrate, resolution, type and
 * selection.
 */
package app.media.item

import tv.oneplusone.player.core.model.VideoResolution

import app.parcel.QualityType

data class ExoQuality(
    val index: Int,
    val name: String,
    val isSelected: Boolean,
    val bitrate: Int,
    val videoResolution: VideoResolution,
    val qualityType: QualityType
)
