/*
 * Groups a banner's show cooldown with its redisplay period rule.
 */
package app.misc

import tv.oneplusone.core.common.resources.PopcornTimePeriod

data class PromoBannerCooldownConfig(
    val showCooldown: PromoElementShowingCooldown,
    val redisplayRule: PopcornTimePeriod
)
