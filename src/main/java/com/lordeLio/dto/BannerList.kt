/*
 * Holds one nullable banner string per screen type, which Jackson fills from the BIG_SCREEN,
 * MOBILE, TABLET and WEB keys.
 */
package com.lordeLio.dto

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
class BannerList {
    @JsonProperty("BIG_SCREEN")
    var bigScreenBanner: String? = null

    @JsonProperty("MOBILE")
    var mobileBanner: String? = null

    @JsonProperty("TABLET")
    var tabletBanner: String? = null

    @JsonProperty("WEB")
    var webBanner: String? = null
}
