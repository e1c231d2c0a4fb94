/*
 * Converts an access-info response into the domain access model. The available product and the
 * purchased product both go through the same product mapping, and each price is mapped with
 * defaults.
 */
package com.lordeLio.dto.assets.mapper

import com.lordeLio.dto.assets.AccessInfoResponse
import com.lordeLio.dto.assets.Product
import com.lordeLio.dto.purchase.Price
import com.lordeLio.dto.purchase.mapper.ProductTypeMapper
import com.ixdezo.android.domain.model.asset.AssetAccessInfo
import com.ixdezo.android.domain.model.asset.AssetAccessInfoProduct

fun AccessInfoResponse?.toDomain(productTypeMapper: ProductTypeMapper): AssetAccessInfo? {
    // A null response yields null rather than an access object with empty fields.
    return if (this == null) {
        null
    } else {
        AssetAccessInfo(
            available = available,
            availableProduct = availableProduct?.toDomain(productTypeMapper),
            purchasedProduct = purchasedProduct?.toDomain(productTypeMapper)
        )
    }
}

fun Product.toDomain(productTypeMapper: ProductTypeMapper): AssetAccessInfoProduct {
    return AssetAccessInfoProduct(
        price = price?.toDomain(),
        productId = productId,
        productType = productTypeMapper.map(productType),
        isUpaProduct = isUpaProduct,
        timeLeft = timeLeft
    )
}

/**
 * A null price or null amount gives 0, and a null currency gives an empty string, so the domain
 * price always has both values set.
 */
fun Price?.toDomain(): com.ixdezo.android.domain.model.menu.service.Price {
    return com.ixdezo.android.domain.model.menu.service.Price(
        amount = this?.amount?.toInt() ?: 0,
        currency = this?.currency ?: ""
    )
}
