/*
 * Turns a sport event response into its cheapest-offer product. It prefers the access info's
 * available product and otherwise hands the event's own minimal-price response to the injected
 * mapper. With neither present it returns null.
 */
package com.lordeLio.dto.assets.mapper.sport

import com.lordeLio.dto.assets.SportEventResponse
import com.lordeLio.dto.assets.mapper.MinimalPriceResponseMapper
import com.ixdezo.android.domain.model.asset.MinimalPriceProduct
import com.ixdezo.android.domain.model.asset.PaymentLabel
import com.ixdezo.android.domain.model.menu.service.Price
import mapper.SingleMapper

class SportEventMinimalPriceProductMapper(
    private val minimalPriceResponseMapper: MinimalPriceResponseMapper
) : SingleMapper<SportEventResponse, MinimalPriceProduct?> {

    fun mapList(list: List<SportEventResponse>) = mapper.Mappers.mapList(this, list)

    // Unknown product types fall back to PURCHASED_SVOD
    private fun mapProductType(productType: String): PaymentLabel.Type =
        PaymentLabel.Type.entries.firstOrNull { it.name == productType } ?: PaymentLabel.Type.PURCHASED_SVOD

    override fun mapSingle(source: SportEventResponse): MinimalPriceProduct? =
        source.accessInfo
            ?.availableProduct
            ?.let {
                with(it) {
                    MinimalPriceProduct(
                        Price(price?.amount?.toInt() ?: 0, price?.currency ?: ""),
                        mapProductType(productType).getRelevantProductType()
                    )
                }
            }
            ?: source.minimalPriceProduct?.let { minimalPriceResponseMapper.mapSingle(it) }
}
