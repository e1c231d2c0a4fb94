/*
 * Builds the payment methods shown for a product type from two remote calls: the payment systems
 * available for that type and the user's saved accounts, each checked for errors and mapped to
 * domain lists. Rx zip waits for both and combines them, then responseMapper turns the result into
 * offer entities, which are filtered to supportedProductTypes and mapped to UI models.
 */
package com.selletix.feature.shared.payment.core.usecase

import com.selletix.feature.shared.payment.core.model.PaymentSystem
import com.ixdezo.android.payment.data.asListMapper
import com.ixdezo.android.payment.data.mapper.PaymentAccountMapper
import com.ixdezo.android.payment.data.mapper.PaymentSystemMapper
import com.ixdezo.android.payment.data.network.mapDomain
import com.ixdezo.android.payment.data.network.checkError
import app.paymentresult.RemoteResultMapper
import app.payment.ApiErrorMapper
import payment.PaymentApiProvider as SessionConfigsSerializer
import io.reactivex.Single
import app.paymentresult.PaymentOfferDataEntity
import ui.payment.model.PaymentMethodUi

class GetPaymentMethodsUseCase(
    private val paymentApi: SessionConfigsSerializer,
    private val responseMapper: RemoteResultMapper
) {

    /**
     * Computed once per instance from PaymentSystem.allPaymentTypes; it is the last filter applied
     * to the result.
     */
    val supportedProductTypes = PaymentSystem.allPaymentTypes.map { it.productType }.toSet()

    fun buildPaymentMethods(
        productType: String,
        savedCardPaymentSystem: List<PaymentSystem> = PaymentSystem.allPaymentTypes
    ): Single<List<PaymentMethodUi>> {
        val paymentSystemList = paymentApi
            .service()
            .getAvailablePaymentSystem(productType)
            .checkError()
            .mapDomain(PaymentSystemMapper().asListMapper())

        // The mapper has already dropped the methods the app does not know.
        val availablePaymentSystem = paymentSystemList

        // With the default argument this covers every entry of PaymentSystem.allPaymentTypes.
        val savedCardProductTypes = savedCardPaymentSystem
            .map(PaymentSystem::productType)

        // Saved cards are only kept for the payment systems passed in savedCardPaymentSystem
        val availableSavedCardsList = paymentApi
            .service()
            .getPaymentAccounts()
            .checkError()
            .mapDomain(
                PaymentAccountMapper.SavedCard()
                    .asListMapper { paymentSystem in savedCardProductTypes }
            )

        // zip emits only after both Singles succeed, so an error from either call fails the whole
        // result.
        val paymentMethodsList =
            Single.zip(availablePaymentSystem, availableSavedCardsList) { paymentSystems, savedCards ->
                paymentSystems.combine(savedCards)
            }

        return paymentMethodsList
            .map(responseMapper::mapSingle)
            .map { paymentMethods -> paymentMethods.filter { it.productType in supportedProductTypes }.map(PaymentOfferDataEntity::toUi) }
    }
}
