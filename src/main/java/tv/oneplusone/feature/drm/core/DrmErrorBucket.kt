package tv.oneplusone.feature.drm.core

/** The kind of DRM failure, which picks the error dialog shown for it. */
enum class DrmErrorBucket {
    VIDEO_NOT_AVAILABLE,
    CANNOT_START_PLAYBACK,
    EXTERNAL_DISPLAY,
}
