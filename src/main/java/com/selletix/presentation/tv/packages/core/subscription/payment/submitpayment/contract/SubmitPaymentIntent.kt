package com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.contract

/**
 * What the user can do on the submit-payment screen: pay, close it, or cancel the purchase.
 */
sealed interface SubmitPaymentIntent {
    data object Submit : SubmitPaymentIntent

    data object Close : SubmitPaymentIntent

    data object Cancel : SubmitPaymentIntent
}
