/*
 * A no-argument callable bound to a PromoOrderViewModel that the fragment passes to
 * PromoPopupScreen as the close handler; it closes the popup by posting ClosePopup onto the view
 * model's popupQueue.
 */
package com.selletix.presentation.tv.promo.ui.popup

import com.selletix.presentation.tv.promo.ui.popup.common.PromoOrderViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import on.BackPressed as ClosePopup

internal class PromoPopupCloseAction(receiver: PromoOrderViewModel) :
    FunctionReferenceImpl(0, receiver, PromoOrderViewModel::class.java, "closePopup", "closePopup()V", 0), Function0<Any?> {
    override fun invoke() {
        val receiver = this.receiver as PromoOrderViewModel
        // This only puts a request on the queue; closing happens wherever popupQueue is consumed.
        receiver.popupQueue.post(ClosePopup)
    }
}
