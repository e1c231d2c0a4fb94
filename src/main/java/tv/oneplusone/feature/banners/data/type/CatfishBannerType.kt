package tv.oneplusone.feature.banners.data.type

/**
 * Kind of a catfish (bottom promo) banner. The order matters: the catfish data producer picks the
 * product id and product type by ordinal, each offer followed by its warning variant.
 */
enum class CatfishBannerType {
    LIGHT_START,
    SUPER_POWER,
    SUPER_POWER_PLUS_BUNDLE,
    SUPER_POWER_STATE_2,
    PLUS,
    PLUS_WARNING,
    KINO_ULTRA,
    KINO_ULTRA_WARNING,
    NASNAGA,
    NASNAGA_WARNING,
    AUTH_CATFISH,
    NONE,
    BLOCKED,
    AGE_21_VERIFICATION
}
