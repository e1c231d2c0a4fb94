/*
 * Carries one speed-test result for display as a Serializable value: the speed text, icon and
 * status resource ids, and an optional help text id.
 */
package com.ixdezo.tv.ui.settings.speed_test

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable

data class SpeedTestResultViewObject(
    val speed: String,
    @DrawableRes val drawable: Int,
    @StringRes val statusMessage: Int,
    @StringRes val helpDescription: Int?
) : Serializable {
    /**
     * Computed once at construction; a null helpDescription makes it false.
     */
    val hasHelpDescription = helpDescription != null
}
