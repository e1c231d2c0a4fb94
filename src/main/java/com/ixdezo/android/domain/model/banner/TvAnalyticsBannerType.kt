/*
 * Plain enum of ten banner variants with no fields, constructor values or methods of its own.
 */
package com.ixdezo.android.domain.model.banner

enum class TvAnalyticsBannerType {
    LIGHT_START,
    SUPER_POWER,
    SUPER_POWER_PLUS,
    SUPER_POWER_B2B,
    SUPER_POWER_STATE_2,
    AUTH_CATFISH,
    RETURN_FTTB_BLOCKED,
    FTTB_NASNAHA,
    FTTB_KINO_ULTRA,
    SUPER_POWER_PLUS_BUNDLE,
}
