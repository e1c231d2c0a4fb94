package tv.oneplusone.feature.banners.data.type

// Stands in for the content area banner type that no file of the tree declares (values as its callers name them).
enum class AreaBannerType {
    AUTH, AUTH_GB, BLOCKED, BLOCKED_GB, CONNECT, CONNECT_B2B, CONNECT_BUNDLE, RESTORE, RESTORE_GB, TRIAL,
    KINO_ULTRA, LIGHT_START, NASNAGA, PLUS, SUPER_POWER, SUPER_POWER_B2B, SUPER_POWER_PLUS_BUNDLE, SUPER_POWER_STATE_2
}
