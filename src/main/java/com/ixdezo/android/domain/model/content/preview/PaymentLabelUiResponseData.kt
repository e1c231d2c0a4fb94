/*
 * Pairs a payment label's text with a color integer, and provides a shared EMPTY default.
 */
package com.ixdezo.android.domain.model.content.preview

data class PaymentLabelUiResponseData(
    val text: String,
    val color: Int
) {
    companion object {
        val EMPTY = PaymentLabelUiResponseData("", -1)
    }
}
