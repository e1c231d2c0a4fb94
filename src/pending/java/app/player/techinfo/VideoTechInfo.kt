/*
 * Immutable value naming a video stream's protocol, codec, manifest, container and video range;
 * data class equality compares all five.
 */
package app.player.techinfo

import com.selletix.player.plugins.shared.fallback_4k.model.metadata.ContainerType
import com.selletix.player.plugins.shared.fallback_4k.model.metadata.Protocol
import com.selletix.player.plugins.shared.fallback_4k.model.metadata.VideoCodec
import com.selletix.player.plugins.shared.fallback_4k.model.metadata.VideoRange

/**
 * Only manifest and container may be null.
 */
data class VideoTechInfo(
    val protocol: Protocol,
    val codec: VideoCodec,
    val manifest: String?,
    val container: ContainerType?,
    val videoRange: VideoRange
)
