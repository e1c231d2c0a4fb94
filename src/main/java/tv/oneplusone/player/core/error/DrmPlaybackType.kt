package tv.oneplusone.player.core.error

/** Whether a DRM failure happened while playing live TV or video on demand. */
enum class DrmPlaybackType {
    LIVE,
    VOD
}
