/*
 * Pairs a nullable template link with a nullable name-to-value map, read from the keys lru and v.
 */
package com.ixdezo.config.firebase.model.vast

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

@Keep
data class Pattern(
    @field:JsonField("lru") val templateUrl: String?,
    @field:JsonField("v") val templateValue: HashMap<String, String>?
)
