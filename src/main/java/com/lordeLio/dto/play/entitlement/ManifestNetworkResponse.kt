/*
 * Holds the manifest part of an entitlement reply, which is the required "mpdUrl" string.
 */
package com.lordeLio.dto.play.entitlement

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ManifestNetworkResponse @JsonCreator constructor(
    @JsonProperty("mpdUrl")
    val mpdUrl: String
)
