/*
 * Converts a product tariff DTO into the domain Tariff. Prices are rebuilt with integer amounts,
 * promotion type strings are mapped to TariffType, and rental periods are converted by the
 * injected DurationMapper. The optional next-period fields stay null when absent, but the main
 * price, total price, price per period and rental period are read unconditionally. An unknown
 * promotion type makes the whole mapping throw.
 */
package com.lordeLio.dto.purchase.mapper

import com.lordeLio.dto.purchase.ProductTariff
import com.ixdezo.android.domain.model.menu.service.Price
import com.ixdezo.android.domain.model.menu.service.Tariff
import com.ixdezo.android.domain.model.menu.service.TariffType
import mapper.SingleMapper

class TariffMapper(
    private val durationMapper: DurationMapper
) : SingleMapper<ProductTariff, Tariff> {

    override fun mapSingle(source: ProductTariff): Tariff =
        with(source) {
            // A nextPrice equal to the DTO's Price.EMPTY is treated as absent and becomes null.
            // nextProductPrice below gets no such check and is converted whenever it is non-null.
            val nextPrice = nextPrice
                ?.takeIf { it != com.lordeLio.dto.purchase.Price.EMPTY }
                ?.let {
                    Price(
                        amount = it.amount.toInt(),
                        currency = it.currency
                    )
                }
            // Description strings are defaulted to empty, while promotionEndDate,
            // discountPercentage and nextProductName are copied as they are, nulls included.
            Tariff(
                campaignId = campaignId,
                promotionId = promotionId,
                price = Price(price.amount.toInt(), price.currency),
                nextPrice = nextPrice,
                totalPrice = Price(totalPrice.amount.toInt(), totalPrice.currency),
                pricePerPeriod = Price(pricePerPeriod.amount.toInt(), pricePerPeriod.currency),
                destinationOfferPriceDescription = destinationOfferPriceDescription.orEmpty(),
                discountPercentage = discountPercentage,
                promotionEndDate = promotionEndDate,
                type = mapType(promotionType),
                rentalPeriod = durationMapper.map(rentalPeriod.value, rentalPeriod.unit),
                nextRentalPeriod = nextRentalPeriod?.let { durationMapper.map(it.value, it.unit) },
                nextProductName = nextProductName,
                nextProductPrice = nextProductPrice?.run { Price(amount.toInt(), currency) },
                longTermPackageDescription = longTermPackageDescription.orEmpty()
            )
        }

    /**
     * Matching is exact and case-sensitive; any other string throws IllegalArgumentException from
     * mapSingle.
     */
    private fun mapType(type: String): TariffType =
        when (type) {
            "TRIAL" -> TariffType.TRIAL
            "LONG_TERM" -> TariffType.LONG_TERM
            "TRY_AND_BUY" -> TariffType.TRY_AND_BUY
            "PRODUCT_DISCOUNT" -> TariffType.PRODUCT_DISCOUNT
            else -> throw IllegalArgumentException("Unsupported tariff type: $type")
        }
}
