/*
 * Models one product tariff as Jackson reads it: current and next price, total and per-period
 * price, rental periods, promotion details and descriptive texts. The price fields default to the
 * shared Price.EMPTY, and the JSON key description lands in longTermPackageDescription, not in a
 * field named description. Parameters without defaults, such as discountPercentage,
 * promotionEndDate and rentalPeriod, must be passed whenever the class is built directly.
 */
package com.lordeLio.dto.purchase

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Product tariff data model.
 * @param campaignId campaign id.
 * @param promotionId promotion id.
 * @param price price.
 * @param discountPercentage discount percentage.
 * @param promotionEndDate promotion end date.
 * @param promotionType promotion type.
 */
class ProductTariff(@JsonProperty("campaignId") var campaignId : String? = "",
                    @JsonProperty("promotionId") var promotionId : String? = "",
                    @JsonProperty("price") var price : Price = Price.EMPTY,
                    @JsonProperty("nextPrice") var nextPrice: Price? = Price.EMPTY,
                    @JsonProperty("discountPercentage") var discountPercentage : Int,
                    @JsonProperty("promotionEndDate") var promotionEndDate : Long,
                    @JsonProperty("promotionType") var promotionType : String,
                    @JsonProperty("rentalPeriod") var rentalPeriod :RentalPeriod,
                    @JsonProperty("nextRentalPeriod") var nextRentalPeriod : RentalPeriod?,
                    @JsonProperty("totalPrice") var totalPrice: Price,
                    @JsonProperty("pricePerPeriod") var pricePerPeriod: Price,
                    @JsonProperty("destinationOfferPriceDescription") var destinationOfferPriceDescription: String?,
                    @JsonProperty("nextProductName") var nextProductName: String?,
                    @JsonProperty("nextProductPrice") var nextProductPrice: Price?,
                    @JsonProperty("description") var longTermPackageDescription: String?) {

    /**
     * Names four promotionType values; promotionType itself is a plain String, so any other value
     * is stored without a check.
     */
    companion object {
        const val PROMOTION_TYPE_PRODUCT_DISCOUNT = "PRODUCT_DISCOUNT"
        const val PROMOTION_TYPE_LONG_TERM = "LONG_TERM"
        const val PROMOTION_TYPE_TRY_AND_BUY = "TRY_AND_BUY"
        const val PROMOTION_TYPE_TRIAL = "TRIAL"
    }
}
