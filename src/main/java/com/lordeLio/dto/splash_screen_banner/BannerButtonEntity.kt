/*
 * Holds one banner button as read from JSON, with @JsonProperty naming each key; only link and
 * entityId may be null.
 */
package com.lordeLio.dto.splash_screen_banner

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class BannerButtonEntity(
    @JsonProperty("discriminator")
    val discriminator: String,
    @JsonProperty("link")
    val link: String?,
    @JsonProperty("entityId")
    val entityId: String?,
    @JsonProperty("productType")
    val productType: String,
    @JsonProperty("text")
    val text: String
)
