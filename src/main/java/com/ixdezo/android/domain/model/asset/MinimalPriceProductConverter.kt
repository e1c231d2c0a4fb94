/*
 * Converts a MinimalPriceProduct to and from the text "amount,currency,type", and stores a null
 * product as an empty string.
 */
package com.ixdezo.android.domain.model.asset

import com.ixdezo.android.domain.model.menu.service.Price
import tv.oneplusone.core.model.purchase.ProductType

class MinimalPriceProductConverter {

    companion object {
        private const val delimiter = ","
    }

    fun fromType(minimalPriceProduct: MinimalPriceProduct?): String {
        return if (minimalPriceProduct == null) {
            ""
        } else {
            StringBuilder()
                .append(minimalPriceProduct.price.amount.toString()).append(delimiter)
                .append(minimalPriceProduct.price.currency).append(delimiter)
                .append(minimalPriceProduct.productType.name)
                .toString()
        }
    }

    fun toType(data: String): MinimalPriceProduct? {
        // isBlank also covers the empty string that fromType writes for null.
        return if (data.isBlank()) {
            null
        } else {
            // For "199,EUR,SVOD" the pieces give amount 199, currency EUR and ProductType.SVOD;
            // the type text must match a constant name exactly because valueOf is used.
            val list = data.split(delimiter)
            MinimalPriceProduct(
                Price(amount = list[0].toInt(), currency = list[1]),
                ProductType.valueOf(list[2]),
            )
        }
    }
}
