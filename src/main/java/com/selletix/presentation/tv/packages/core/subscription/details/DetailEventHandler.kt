/*
 * Maps each DetailEvent from the details controller to an action on the owning fragment. Subscribe
 * and promo clicks start a purchase, a deposit opens the payment flow dialog, and the three info
 * events open SubscriptionInfoDialog. Each info dialog gets a title from resources plus the
 * event's message and product id. All dialogs attach to the fragment's child fragment manager.
 */
package com.selletix.presentation.tv.packages.core.subscription.details

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.details.dialog.SubscriptionInfoDialog
import app.model.subscription.DetailEvent
import app.subscription.payment.PaymentFlowDialogFragment as DepositDialogFragment

class DetailEventHandler(private val receiver: SubscriptionDetailsFragment) : (DetailEvent) -> Unit {

    override fun invoke(p1: DetailEvent) {
        when (p1) {
            is DetailEvent.SubscribeClick -> {
                // A click without a product starts no purchase; purchaseOrder adds the asset data
                // and the is_promo argument.
                p1.product?.let { receiver.purchaseOrder(it) }
            }
            is DetailEvent.PromoClick -> {
                p1.product?.let { receiver.purchaseOrder(it) }
            }
            is DetailEvent.Deposit -> {
                val fragment = DepositDialogFragment.newInstance(byReplenishment = true)
                // The listener is set before the dialog shows, so a payment_flow_result posted on
                // the child manager reaches onFragmentResult, which reloads the subscription.
                // Tying it to the view lifecycle drops the listener when the view is destroyed.
                receiver.childFragmentManager.setFragmentResultListener(
                    "payment_flow_result",
                    receiver.viewLifecycleOwner,
                    receiver::onFragmentResult
                )
                fragment.show(receiver.childFragmentManager, DepositDialogFragment::class.java.simpleName)
            }
            is DetailEvent.ShowAboutPayment -> {
                val title = receiver.resourcesProvider.getString(R.string.subscription_details_about_payment_title)
                SubscriptionInfoDialog.newInstance(
                    title,
                    p1.message,
                    p1.productId
                ).showDialog(receiver.childFragmentManager)
            }
            is DetailEvent.ShowPromoDetails -> {
                val title = receiver.resourcesProvider.getString(R.string.subscription_details_promo_details_title)
                SubscriptionInfoDialog.newInstance(
                    title,
                    p1.message,
                    p1.productId
                ).showDialog(receiver.childFragmentManager)
            }
            is DetailEvent.ShowAbout -> {
                val title = receiver.resourcesProvider.getString(R.string.subscription_details_about_package_title)
                SubscriptionInfoDialog.newInstance(
                    title,
                    p1.message,
                    p1.productId
                ).showDialog(receiver.childFragmentManager)
            }
        }
    }
}
