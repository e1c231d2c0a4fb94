/*
 * Builds PaymentOrderData from a payment order entity. It copies the order id, rebuilds the price
 * as a domain Price with an Int amount, and rebuilds the thank-you page entity as a domain
 * ThankYouPage. mapList hands a whole list to mapAll.
 */
package com.lordeLio.dto.billing.mapper

import com.lordeLio.dto.billing.PaymentOrderEntity
import com.ixdezo.android.domain.model.billing.PaymentOrderData
import com.ixdezo.android.domain.model.menu.service.Price
import com.ixdezo.android.domain.model.menu.service.ThankYouPage
import mapper.SingleMapper
import mapping.mapAll

class PaymentOrderResponseMapper : SingleMapper<PaymentOrderEntity, PaymentOrderData> {
    override fun mapSingle(source: PaymentOrderEntity): PaymentOrderData = PaymentOrderData(
        orderId = source.orderId,
        price = Price(amount = source.price.amount.toInt(), currency = source.price.currency),
        thankYouPage = ThankYouPage(
            headline = source.thankYouPageEntity.headline,
            description = source.thankYouPageEntity.description,
            textUnderButton = source.thankYouPageEntity.textUnderCTAButton ?: ""
        )
    )

    fun mapList(list: List<PaymentOrderEntity>): List<PaymentOrderData> = mapAll(list)

}
