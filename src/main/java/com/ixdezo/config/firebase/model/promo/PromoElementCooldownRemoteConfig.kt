/*
 * Maps the remote showCooldown and redisplayRule objects for a promo element; each property's
 * constructor default is null.
 */
package com.ixdezo.config.firebase.model.promo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixdezo.config.firebase.model.catfish.TimePeriodRemoteConfigParam

@Keep
data class PromoElementCooldownRemoteConfig(
    @SerializedName(
        "showCooldown",
    )
    val showCooldownRemoteConfig: ShowCooldownRemoteConfig? = null,
    @SerializedName(
        "redisplayRule",
    )
    val redisplayRuleRemoteConfig: TimePeriodRemoteConfigParam? = null,
)
