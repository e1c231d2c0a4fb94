/*
 * Holds two exclusion lists of strings, one of devices and one of UUIDs.
 */
package com.ixdezo.config.firebase.model.vast

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class Exclude(
    @field:JsonAlias2("l_d") val listDevice: List<String>,
    @field:JsonAlias2("ex_uuid") val excludeUuid: List<String>
)
