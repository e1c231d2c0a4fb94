// Stands in for the app's missing UI twin of the domain PromoOrderType (same constants, same order).
package com.selletix.presentation.tv.packages.api.model.field

/** Promo order kinds as screens carry them; parcels store the constant's name. */
enum class PromoOrderTypeUi {
    LIGHT_START,
    SUPER_POWER,
    SUPER_POWER_PLUS_BUNDLE,
    PLUS,
    SUPER_POWER_B2B,
    SUPER_POWER_STATE_2,
    NASNAGA,
    KINO_ULTRA,
    NONE,
}
