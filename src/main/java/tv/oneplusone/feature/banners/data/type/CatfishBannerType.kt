package tv.oneplusone.feature.banners.data.type

// Stands in for the catfish banner type that no file of the tree declares; TvCatfishDataProducerImpl picks
// product id and product type by ordinal, so the order follows its tables (0..9 promo pairs, 12 blocked).
enum class CatfishBannerType {
    LIGHT_START,
    SUPER_POWER,
    SUPER_POWER_PLUS_BUNDLE,
    SUPER_POWER_STATE_2,
    PLUS,
    PLUS_WARNING,
    NASNAGA,
    NASNAGA_WARNING,
    KINO_ULTRA,
    KINO_ULTRA_WARNING,
    AUTH_CATFISH,
    NONE,
    BLOCKED,
    AGE_21_VERIFICATION
}
