/*
 * Turns a billing minimal-price record into the domain MinimalPriceProduct. It uses the shared
 * ProductTypeMapper to resolve the product type.
 */
package com.lordeLio.dto.assets.mapper

import com.lordeLio.dto.billing.MinimalPriceProduct
import com.lordeLio.dto.purchase.mapper.ProductTypeMapper
import com.ixdezo.android.domain.model.asset.MinimalPriceProduct as MinimalPriceProductDto
import com.ixdezo.android.domain.model.menu.service.Price
import mapper.Mappers as AppHelpers
import mapper.SingleMapper

class MinimalPriceResponseMapper(
    private val productTypeMapper: ProductTypeMapper
) : SingleMapper<MinimalPriceProduct, MinimalPriceProductDto> {
    /**
     * The amount is converted with toInt() before it goes into Price, and the currency is copied
     * unchanged.
     */
    override fun mapSingle(source: MinimalPriceProduct): MinimalPriceProductDto =
        MinimalPriceProductDto(
            price = Price(source.price.amount.toInt(), source.price.currency),
            productType = productTypeMapper.map(source.productType)
        )

    fun mapList(list: List<MinimalPriceProduct>): List<MinimalPriceProductDto> = AppHelpers.mapList(this, list)
}
