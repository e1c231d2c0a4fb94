package com.ixdezo.android.domain.model.asset

import tv.oneplusone.core.model.purchase.ProductType

class PaymentLabelConverter {

    companion object {
        private const val delimiter = ","
        /**
         * The split limit is the count of declared Java fields on PaymentLabel, so it follows
         * changes to the class.
         */
        private val numOfFields = PaymentLabel::class.java.declaredFields.size
    }

    fun fromType(paymentLabel: PaymentLabel): String {
        // A null productId is appended as the text "null", and toType reads that text back
        // as null. The trailing delimiter leaves an empty last piece.
        return StringBuilder()
            .append(paymentLabel.type.toString()).append(delimiter)
            .append(paymentLabel.productId).append(delimiter)
            .append(paymentLabel.timeLeft.toString()).append(delimiter)
            .append(paymentLabel.viewingPermitted.toString()).append(delimiter)
            .toString()
    }

    /**
     * valueOf throws on an unknown type name. toLong throws on a non-numeric timeLeft.
     */
    fun toType(data: String): PaymentLabel = with(data.split(delimiter, limit = numOfFields).map { it.trim().ifEmpty { "" } }) {
        PaymentLabel(
            ProductType.valueOf(this[0]),
            this[1].takeIf { it != "null" },
            this[2].toLong(),
            this[3].toBoolean()
        )
    }
}
