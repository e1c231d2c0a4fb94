/*
 * Holds a promo code's numeric code with the product's name, id and end date.
 */
package com.ixdezo.android.domain.model.promocode

data class PromoCodeData(
    val code: Int,
    val productName: String,
    val productId: String,
    val productEndDate: Long
)
