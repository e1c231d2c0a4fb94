/*
 * Immutable snapshot of a stream's timing, tagged with the reason it changed; streamStartTime may
 * be null.
 */
package app.playback.streaminfo

import tv.oneplusone.player.core.timeline.StreamInfoChangeReason

data class StreamInfo(
    val reason: StreamInfoChangeReason,
    val streamStartTime: Long?,
    val duration: Long,
    val currentPosition: Long,
    val isIndependent: Boolean,
    val isDynamic: Boolean,
    val defaultPosition: Long
)
