/*
 * Wraps an optional catch-up tier, which defaults to null.
 */
package com.lordeLio.dto.assets

import com.fasterxml.jackson.annotation.JsonProperty

data class AssetTierResponse(
   @JsonProperty("catchUp") val catchUp: CatchUpTierResponse? = null
)
