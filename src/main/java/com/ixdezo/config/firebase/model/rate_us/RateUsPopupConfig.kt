/*
 * Describes when a rate-us popup may appear, as Gson-mapped thresholds and cooldowns read from
 * remote config. Counts are plain integers, and each cooldown is a TimePeriodRemoteConfigParam
 * pairing an amount with a unit-name string. Companion constants supply the fallbacks, and Default
 * bundles them all.
 */
package com.ixdezo.config.firebase.model.rate_us

import androidx.annotation.Keep
import com.ixdezo.config.firebase.model.catfish.TimePeriodRemoteConfigParam
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class RateUsPopupConfig(
    @b_2("appStartCount")
    val appStartCount: Int = DEFAULT_APP_START_COUNT,
    @b_2("appPlayBtnCount")
    val appPlayBtnCount: Int = DEFAULT_PLAY_COUNT,
    @b_2("totalCloseCount")
    val totalCloseCount: Int = DEFAULT_TOTAL_CLOSE_COUNT,
    @b_2("positiveRateCooldown")
    val positiveRateCooldown: TimePeriodRemoteConfigParam = DEFAULT_POSITIVE_RATE_COOLDOWN_INTERVAL,
    @b_2("negativeRateCooldown")
    val negativeRateCooldown: TimePeriodRemoteConfigParam = DEFAULT_NEGATIVE_RATE_COOLDOWN_INTERVAL,
    @b_2("feedbackCooldown")
    val feedbackCooldown: TimePeriodRemoteConfigParam = DEFAULT_FEEDBACK_COOLDOWN_INTERVAL,
    @b_2("closeCooldown")
    val closeCooldown: TimePeriodRemoteConfigParam = DEFAULT_CLOSE_COOLDOWN_INTERVAL,
    @b_2("showCooldown")
    val showCooldown: TimePeriodRemoteConfigParam = DEFAULT_SHOW_COOLDOWN_INTERVAL,
    @b_2("timeAfterInstall")
    val timeAfterInstall: TimePeriodRemoteConfigParam = DEFAULT_TIME_AFTER_INSTALL,
) {
    /**
     * Every constructor parameter has a default, so Kotlin emits a no-argument constructor that
     * Gson uses, and keys absent from the JSON keep these values.
     */
    companion object {
        private const val DEFAULT_APP_START_COUNT = 6
        private const val DEFAULT_PLAY_COUNT = 3
        private const val DEFAULT_TOTAL_CLOSE_COUNT = 3

        /**
         * The negative-rating cooldown defaults to 2 months, twice the positive one below.
         */
        private val DEFAULT_NEGATIVE_RATE_COOLDOWN_INTERVAL = TimePeriodRemoteConfigParam(
            amount = 2,
            timeUnit = "MONTH"
        )

        private val DEFAULT_POSITIVE_RATE_COOLDOWN_INTERVAL = TimePeriodRemoteConfigParam(
            amount = 1,
            timeUnit = "MONTH"
        )

        private val DEFAULT_FEEDBACK_COOLDOWN_INTERVAL = TimePeriodRemoteConfigParam(
            amount = 2,
            timeUnit = "MONTH"
        )
        private val DEFAULT_CLOSE_COOLDOWN_INTERVAL = TimePeriodRemoteConfigParam(
            amount = 2,
            timeUnit = "MONTH"
        )
        /**
         * 72 hours is three days.
         */
        private val DEFAULT_SHOW_COOLDOWN_INTERVAL = TimePeriodRemoteConfigParam(
            amount = 72,
            timeUnit = "HOUR"
        )
        /**
         * 259200 seconds is 72 × 3600, the same three days as the show cooldown, expressed in
         * another unit.
         */
        private val DEFAULT_TIME_AFTER_INSTALL = TimePeriodRemoteConfigParam(
            amount = 259200,
            timeUnit = "SECOND"
        )

        /**
         * Built once with every fallback; as a data class it equals, by value, any parsed config
         * whose fields all match.
         */
        val Default = RateUsPopupConfig()
    }
}
