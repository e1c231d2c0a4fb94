/*
 * Groups three optional sub-configs under the keys pr, pl and pb, each null when absent.
 */
package com.ixdezo.config.firebase.model.vast

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class MdConfig(
    @field:JsonAlias2("pr") val prConfig: PrConfig? = null,
    @field:JsonAlias2("pl") val plConfig: PlConfig? = null,
    @field:JsonAlias2("pb") val pbConfig: PbConfig? = null
)
