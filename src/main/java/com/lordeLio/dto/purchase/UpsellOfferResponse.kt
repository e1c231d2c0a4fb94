/*
 * Jackson-mapped upsell offer carrying bundle product id, name, description, price, tier and card
 * display info. Every property is nullable and defaults to null, so any key missing from the JSON
 * is left null.
 */
package com.lordeLio.dto.purchase

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class UpsellOfferResponse(
    @JsonProperty("bundleProductId") var bundleProductId: String? = null,
    @JsonProperty("name") var name: String? = null,
    @JsonProperty("description") var description: String? = null,
    @JsonProperty("price") var price: Price? = null,
    @JsonProperty("tier") var tier: PurchaseTierResponse? = null,
    @JsonProperty("packageCardDisplayInfo") var packageCardDisplayInfo: PackageCardDisplayInfoResponse? = null
)
