/*
 * Maps a remote show cooldown: an optional time period, plus a dismiss count whose constructor
 * default is 0.
 */
package com.ixdezo.config.firebase.model.promo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixdezo.config.firebase.model.catfish.TimePeriodRemoteConfigParam

@Keep
data class ShowCooldownRemoteConfig(
    @SerializedName(
        "cooldown",
    )
    val cooldown: TimePeriodRemoteConfigParam? = null,
    @SerializedName("dismissCount")
    val dismissCount: Int = 0,
)
