/*
 * Holds one Gson-mapped promozone experiment entry: its id, its variant and a string-to-string
 * data map.
 */
package com.ixdezo.config.firebase.model.promozone

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class TvPromozoneExperimentRemoteConfig(
    @b_2("id") val id: String,
    @b_2("variant") val variant: String,
    @b_2("data") val data: Map<String, String>
)
