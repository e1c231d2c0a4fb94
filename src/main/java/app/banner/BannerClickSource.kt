package app.banner

/** Where a clicked banner stood: AREA is a banner row of a content area's grid. */
enum class BannerClickSource {
    AREA,
}
