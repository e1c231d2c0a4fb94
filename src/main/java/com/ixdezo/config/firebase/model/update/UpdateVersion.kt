/*
 * Describes one released version by name, code and an integer priority read from JSON.
 */
package com.ixdezo.config.firebase.model.update

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class UpdateVersion(
    @b_2("versionName") val versionName: String = "",
    @b_2("versionCode") val versionCode: Int,
    @b_2("priority") val priority: Int
)
