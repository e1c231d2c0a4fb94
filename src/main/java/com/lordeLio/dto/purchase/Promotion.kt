/*
 * Describes a promotion campaign whose fields Jackson sets through their @JsonProperty keys. Each
 * field starts as an empty string, the shared Price.EMPTY or a new BannerList, so a key absent
 * from the JSON keeps that default.
 */
package com.lordeLio.dto.purchase

import androidx.annotation.Keep

import com.lordeLio.dto.BannerList
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Promotion data model.
 */
@Keep
class Promotion {
    @JsonProperty("campaignId")
    var campaignId: String = ""

    @JsonProperty("description")
    var description: String = ""

    @JsonProperty("miniCardOfferText")
    var miniCardOfferText: String = ""

    @JsonProperty("destinationOfferPriceDescription")
    var destinationOfferPriceDescription: String = ""

    @JsonProperty("price")
    var price: Price = Price.EMPTY

    @JsonProperty("banners")
    var bannerList: BannerList = BannerList()

}
