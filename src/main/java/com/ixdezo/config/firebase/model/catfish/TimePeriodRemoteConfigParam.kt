/*
 * Gson-mapped unit name and amount; the JSON key "value" fills amount, defaulting to one day.
 */
package com.ixdezo.config.firebase.model.catfish

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class TimePeriodRemoteConfigParam(
    @b_2("timeUnit")
    val timeUnit: String = "day",
    @b_2("value")
    val amount: Long = 1,
)
