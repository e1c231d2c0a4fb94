package tv.oneplusone.feature.drm.core.logging

/** The stream type a DRM error is logged under. */
enum class PlaybackType {
    VOD,
    LIVE,
}
