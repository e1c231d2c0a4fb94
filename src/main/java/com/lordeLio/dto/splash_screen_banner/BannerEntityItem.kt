/*
 * Holds one banner as read from JSON; the ctaButton key fills button and must be present,
 * secondaryButton may be null, and bannerType stays a raw string until BannerResponseMapper turns
 * it into an enum.
 */
package com.lordeLio.dto.splash_screen_banner

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class BannerEntityItem(

    @JsonProperty("bannerType")
    val bannerType: String,

    @JsonProperty("ctaButton")
    val button: BannerButtonEntity,

    @JsonProperty("id")
    val id: String,

    @JsonProperty("image")
    val image: String,

    @JsonProperty("name")
    val name: String,

    @JsonProperty("position")
    val position: Int,

    @JsonProperty("promoBannerGroupId")
    val promoBannerGroupId: String,

    @JsonProperty("secondaryButton")
    val secondaryButton: BannerButtonEntity?,

    @JsonProperty("spId")
    val spId: String
)
