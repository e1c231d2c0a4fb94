/*
 * Promo order kinds, each tagged with a string typeName.
 */
package com.ixdezo.android.domain.model.banner.promoBanner

enum class PromoOrderType(val typeName: String) {
    LIGHT_START("light_start"),
    SUPER_POWER("super_power"),
    SUPER_POWER_PLUS_BUNDLE("super_power_plus_bundle"),
    PLUS("plus"),
    /**
     * Same typeName as SUPER_POWER, so that string cannot tell the two apart.
     */
    SUPER_POWER_B2B("super_power"),
    SUPER_POWER_STATE_2("super_power_state_2"),
    NASNAGA("nasnaga"),
    KINO_ULTRA("kino_ultra"),
    NONE("none")
}
