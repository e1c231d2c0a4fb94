/*
 * Converts a product type string into the ProductType enum by exact, case-sensitive name matching.
 */
package com.lordeLio.dto.purchase.mapper

import tv.oneplusone.core.model.purchase.ProductType

class ProductTypeMapper {

    /**
     * Any other string, including lowercase or empty input, throws IllegalArgumentException, so
     * callers must catch it or pass known types.
     */
    fun map(productType: String): ProductType {
        return when (productType) {
            "EST" -> ProductType.EST
            "AVOD" -> ProductType.AVOD
            "FREE" -> ProductType.FREE
            "SVOD" -> ProductType.SVOD
            "TVOD" -> ProductType.TVOD
            else -> throw IllegalArgumentException("Unsupported product type: $productType")
        }
    }
}
