/*
 * Holds a promo element's cooldown period together with a dismiss count.
 */
package app.misc

import tv.oneplusone.core.common.resources.PopcornTimePeriod

data class PromoElementShowingCooldown(
    val cooldown: PopcornTimePeriod,
    val dismissCount: Int
)
