/*
 * Holds two Gson-mapped banner placement switches, each defaulting to true when built in Kotlin.
 */
package com.ixdezo.config.firebase.model.advertising

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class AdBannerPlacingConfig(
    @b_2("isLiveOn") val isLiveOn: Boolean = true,
    @b_2("isPeltaVioOn") val isPeltaVioOn: Boolean = true,
)
