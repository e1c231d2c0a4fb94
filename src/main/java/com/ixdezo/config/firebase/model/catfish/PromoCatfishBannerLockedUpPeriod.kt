/*
 * Wraps a map from string keys to time periods and offers a default instance where each of seven
 * keys maps to a one-day period.
 */
package com.ixdezo.config.firebase.model.catfish

import androidx.annotation.Keep
import tv.oneplusone.core.common.resources.PopcornTimePeriod
import tv.oneplusone.core.common.resources.PopcornTimeUnit

@Keep
data class PromoCatfishBannerLockedUpPeriod(val periodMap: Map<String, PopcornTimePeriod>) {

    companion object {
        @JvmField
        val DEFAULT_TIME_UNIT = PopcornTimeUnit(PopcornTimeUnit.TimeUnit.DAYS)
        /**
         * Reads DEFAULT_TIME_UNIT, so it must stay declared after that field in the companion's
         * initialization order.
         */
        private val PROMO_CATFISH_DEFAULT_PERIOD = PopcornTimePeriod(DEFAULT_TIME_UNIT, 1L)

        /**
         * All seven keys share one period object; keys outside this map get no entry.
         */
        @JvmField
        val DEFAULT = PromoCatfishBannerLockedUpPeriod(
            mapOf(
                "light_start" to PROMO_CATFISH_DEFAULT_PERIOD,
                "super_power" to PROMO_CATFISH_DEFAULT_PERIOD,
                "super_power_plus" to PROMO_CATFISH_DEFAULT_PERIOD,
                "super_power_state_2" to PROMO_CATFISH_DEFAULT_PERIOD,
                "blocked" to PROMO_CATFISH_DEFAULT_PERIOD,
                "nasnaga" to PROMO_CATFISH_DEFAULT_PERIOD,
                "kino_ultra" to PROMO_CATFISH_DEFAULT_PERIOD
            )
        )
    }
}
