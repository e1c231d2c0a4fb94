package app.drm.logging

import tv.oneplusone.feature.drm.core.logging.PlaybackType

/**
 * Error record for one DRM failure, tied to an asset and playback type.
 */
data class DrmErrorLogData(
    val errorCode: Int,
    val assetId: String,
    val playbackType: PlaybackType,
    val message: String
) : LogData
