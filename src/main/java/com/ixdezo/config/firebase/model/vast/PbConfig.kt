/*
 * Holds an id and an shf number; since every parameter has a default, a missing key leaves id
 * empty and shf at zero.
 */
package com.ixdezo.config.firebase.model.vast

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

@Keep
data class PbConfig(
    @field:JsonField("id") val id: String = "",
    @field:JsonField("shf") val shf: Int = 0
)
