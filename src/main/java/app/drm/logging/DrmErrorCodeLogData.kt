package app.drm.logging

import tv.oneplusone.feature.drm.core.logging.PlaybackType

/**
 * Error record for a DRM failure known by its code only, tied to an asset and stream type.
 */
data class DrmErrorCodeLogData(
    val code: Int,
    val assetId: String,
    val streamType: PlaybackType
) : LogData
