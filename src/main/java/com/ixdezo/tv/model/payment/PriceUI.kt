/*
 * Holds a price with its currency codes and formats it as a whole number followed by the localized
 * currency.
 */
package com.ixdezo.tv.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceUI(val price: Float, val currencyCode: String, val localizedCurrency: String) : Parcelable {

    /**
     * No decimals are kept, and the value is rounded, so 99.6 gives "100".
     */
    fun formatPrice(): String = "%.0f".format(price)

    override fun toString(): String = formatPriceWithCurrency(this)

    companion object {
        @JvmStatic
        fun formatPriceWithCurrency(price: PriceUI) = price.formatPrice() + " " + price.localizedCurrency
    }
}
