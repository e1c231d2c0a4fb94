// Stands in for the app's missing enum of which kind of playback a DRM error came from.
package tv.oneplusone.player.core.error

/** Kept in parcels by name. */
enum class DrmPlaybackType {
    VOD,
    LIVE,
}
