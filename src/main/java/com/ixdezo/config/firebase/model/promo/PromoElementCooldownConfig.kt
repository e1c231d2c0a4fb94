/*
 * Holds promo cooldown rules keyed by string, with a built-in fallback set in DEFAULT.
 */
package com.ixdezo.config.firebase.model.promo

import androidx.annotation.Keep
import app.misc.PromoBannerCooldownConfig
import app.misc.PromoElementShowingCooldown
import tv.oneplusone.core.common.resources.PopcornTimePeriod
import tv.oneplusone.core.common.resources.PopcornTimeUnit

@Keep
data class PromoElementCooldownConfig(
    val periodMap: Map<String, PromoBannerCooldownConfig>,
) {

    companion object {

        /**
         * A period of one DAYS unit, reused as both the show cooldown and the redisplay rule
         * below.
         */
        private val DEFAULT_TIME_UNIT = PopcornTimePeriod(PopcornTimeUnit(PopcornTimeUnit.TimeUnit.DAYS), 1L)

        @JvmField
        val PROMO_DEFAULT_COOLDOWN = PromoBannerCooldownConfig(
            showCooldown = PromoElementShowingCooldown(
                cooldown = DEFAULT_TIME_UNIT,
                dismissCount = 1,
            ),
            redisplayRule = DEFAULT_TIME_UNIT,
        )

        /**
         * All eight keys point at the same PROMO_DEFAULT_COOLDOWN instance, so each listed promo
         * gets a one-day cooldown, one dismissal and a one-day redisplay rule.
         */
        @JvmField
        val DEFAULT = PromoElementCooldownConfig(
            mapOf(
                "light_start" to PROMO_DEFAULT_COOLDOWN,
                "super_power" to PROMO_DEFAULT_COOLDOWN,
                "super_power_state_2" to PROMO_DEFAULT_COOLDOWN,
                "super_power_plus_bundle" to PROMO_DEFAULT_COOLDOWN,
                "plus" to PROMO_DEFAULT_COOLDOWN,
                "nasnaga" to PROMO_DEFAULT_COOLDOWN,
                "kino_ultra" to PROMO_DEFAULT_COOLDOWN,
                "blocked" to PROMO_DEFAULT_COOLDOWN,
            ),
        )
    }
}
