package tv.oneplusone.player.core.helpers.drm

/** Where the DRM licence request goes: the track's own licence server, or the mocked one. */
enum class DrmLicenseSource {
    REAL,
    MOCKED,
}
