package com.selletix.feature.shared.payment.core.usecase

import app.payment.PaymentResult
import app.payment.PaymentSuccess
import app.payment2.CreditCard
import app.payment2.PaymentSystem2
import app.paymentresult.PaymentOfferDataEntity
import payment.PaymentMethod

/**
 * Joins the available payment systems (this result) and the saved cards into one offer list: the
 * saved cards first, then each system's methods. A failed side is returned as it is, the systems'
 * failure first.
 */
@Suppress("UNCHECKED_CAST")
fun PaymentResult.combine(savedCards: PaymentResult): PaymentResult = when {
    this !is PaymentSuccess -> this
    savedCards !is PaymentSuccess -> savedCards
    else -> PaymentSuccess(
        (savedCards.data as List<CreditCard>).map { PaymentOfferDataEntity.SavedCard(it) } +
            (data as List<PaymentSystem2>).flatMap { it.paymentMethods }.map { PaymentOfferDataEntity.WebMethod(it as PaymentMethod) }
    )
}
