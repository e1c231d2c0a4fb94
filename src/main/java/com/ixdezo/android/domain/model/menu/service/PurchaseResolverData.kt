/*
 * Describes four possible outcomes of resolving a purchase, each carrying only the order, promo
 * and failure data that outcome needs.
 */
package com.ixdezo.android.domain.model.menu.service

import com.ixdezo.android.domain.exception.Failure

/**
 * Because the class is sealed, a when over these cases is exhaustive without an else branch.
 */
sealed class PurchaseResolverData {

    data class Suggestion(
        val orderId: String,
        val isPromo: Boolean,
    ) : PurchaseResolverData()

    data class Error(
        val error: Failure
    ) : PurchaseResolverData()

    data class Expired(
        val orderId: String,
        val isPromo: Boolean,
        val orderName: String
    ) : PurchaseResolverData()

    data class SuperPowerGrace(
        val orderId: String,
        val isPromo: Boolean,
        val orderName: String,
        val thankYouPage: ThankYouPage?
    ) : PurchaseResolverData()
}
