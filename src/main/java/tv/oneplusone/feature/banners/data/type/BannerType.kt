package tv.oneplusone.feature.banners.data.type

/** Kind of promo element: the cooldown store keeps a separate cooldown for each kind. */
enum class BannerType {
    CATFISH,
    AREA_BANNER,
    POPUP
}
