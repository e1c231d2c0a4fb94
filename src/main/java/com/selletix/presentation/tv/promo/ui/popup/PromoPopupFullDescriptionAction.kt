/*
 * A no-argument callable bound to PromoPopupDialogFragment that opens the product's full
 * description. Through the fragment's ConfigHolder, it launches a LIVE_FULL_DESCRIPTION web screen
 * titled "full description" with the payment product's fullDesc, which is null when no payment
 * product is set.
 */
package com.selletix.presentation.tv.promo.ui.popup

import com.selletix.presentation.tv.core.xml.transferred.ui.settings.info.WebActivityType
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PromoPopupFullDescriptionAction(receiver: PromoPopupDialogFragment) :
    FunctionReferenceImpl(0, receiver, PromoPopupDialogFragment::class.java, "openFullDescription", "openFullDescription()V", 0), Function0<Any?> {
    override fun invoke() {
        val receiver = this.receiver as PromoPopupDialogFragment
        receiver.startActivityProvider.launch(
            receiver.requireContext(),
            receiver,
            WebActivityType.LIVE_FULL_DESCRIPTION,
            "full description",
            receiver.getViewModel().paymentProduct?.fullDesc
        )
    }
}
