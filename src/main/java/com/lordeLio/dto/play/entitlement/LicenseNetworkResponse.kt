/*
 * Holds the licence part of an entitlement reply; when "token" is absent it stays null.
 */
package com.lordeLio.dto.play.entitlement

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class LicenseNetworkResponse @JsonCreator constructor(
    @JsonProperty("url")
    val url: String,
    @JsonProperty("token")
    val token: String? = null
)
