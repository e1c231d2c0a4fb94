/*
 * A no-argument callable bound to PromoPopupDialogFragment; it is the popup's primary button
 * handler. It picks an order path from the fragment's popup type and the view model's state.
 */
package com.selletix.presentation.tv.promo.ui.popup

import com.selletix.presentation.sharing.promo.api.model.PromoPopupType
import kotlin.jvm.internal.FunctionReferenceImpl
import app.flow2.SubmitUpaPayment
import on.PaymentStateUi

internal class PromoPopupPrimaryAction(receiver: PromoPopupDialogFragment) :
    FunctionReferenceImpl(0, receiver, PromoPopupDialogFragment::class.java, "orderSubscription", "orderSubscription()V", 0), Function0<Any?> {
    override fun invoke() {
        val receiver = this.receiver as PromoPopupDialogFragment
        val promoPopupType = receiver.getPopupType()
        // Branch order matters: CONNECT opened from an unavailable product must be tested first,
        // or the plain CONNECT branch would catch it. Any type not matched below, including null,
        // falls through to orderSubscription(false).
        when {
            promoPopupType == PromoPopupType.CONNECT
                    && receiver.getViewModel().fromUnavailableProduct -> receiver.getViewModel().getWarningPopup()

            // For a normal CONNECT, the popup-open event is logged with the "connect" scenario
            // before orderSubscription(true) is called.
            promoPopupType == PromoPopupType.CONNECT -> {
                val analyticDialogModel = receiver.getAnalyticModel()
                val scenario = "connect"
                receiver.getViewModel().analyticsManager.logPopupOpen(analyticDialogModel, scenario)
                receiver.getViewModel().orderSubscription(true)
            }

            // The bundle is not ordered directly. A SubmitUpaPayment route is posted to popupQueue
            // instead, and nothing happens when paymentProduct is null.
            promoPopupType == PromoPopupType.SUPER_POWER_PLUS_BUNDLE -> {
                receiver.getViewModel().let {
                    it.paymentProduct?.let { paymentProductUi ->
                        val paymentState = PaymentStateUi(
                            route = SubmitUpaPayment(paymentProductUi, it.assetData),
                            addToBackStack = false
                        )
                        it.popupQueue.post(paymentState)
                    }
                }
            }
            else -> receiver.getViewModel().orderSubscription(false)
        }
    }
}
