package com.selletix.presentation.tv.packages.core.subscription.details

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.details.dialog.SubscriptionInfoDialog
// Piece: the import only the PaymentInfoClick case uses; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.packages.api.model.field.PaymentSystemUi
*/
import app.model.subscription.DetailEvent
import app.subscription.payment.PaymentFlowDialogFragment as DepositDialogFragment
// Piece: the imports only the PaymentInfoClick case uses; waits in src/pending/java.
/*
 import app.unsubscribe.ui.UnsubscribeFaqDialog as PaymentOffersFlowDialogFragment
 import paymentflow.PaymentProductFlowDialogFragment
*/

/**
 * Maps DetailEvent clicks to dialogs or purchases on the fragment; events whose order or product
 * is null are ignored.
 */
class DetailEventHandler(private val receiver: SubscriptionDetailsFragment) : (DetailEvent) -> Unit {

    override fun invoke(p1: DetailEvent) {
        when (p1) {
// Piece: the PaymentInfoClick case, a detail event no line of the tree constructs; waits in src/pending/java.
/*
            is DetailEvent.PaymentInfoClick -> {
                p1.order?.let {
                    // Orders that allow payment open the product payment flow with the fragment as
                    // result listener; others open the offers flow, flagged for UPA payment
                    // systems.
                    if (it.isPaymentAvailable) {
                        PaymentProductFlowDialogFragment.newInstance(it).apply {
                            this.resultListener = receiver
                        }.show(receiver.childFragmentManager)
                    } else {
                        val isUpaUser = it.paymentSystem == PaymentSystemUi.UPA
                        PaymentOffersFlowDialogFragment.newInstance(
                            isUpa = isUpaUser
                        ).show(receiver.childFragmentManager)
                    }
                }
            }
*/
            is DetailEvent.SubscribeClick -> {
                // Subscribe and promo clicks take the same purchase path; promo status comes from
                // the fragment arguments, not the event.
                p1.product?.let { receiver.purchaseOrder(it) }
            }
            is DetailEvent.PromoClick -> {
                p1.product?.let { receiver.purchaseOrder(it) }
            }
            is DetailEvent.Deposit -> {
                val fragment = DepositDialogFragment.newInstance(byReplenishment = true)
                // Registered again on each deposit click; a new listener for the same key replaces
                // the old one, and it lives only as long as the fragment's view.
                receiver.childFragmentManager.setFragmentResultListener(
                    "payment_flow_result",
                    receiver.viewLifecycleOwner,
                    receiver::onFragmentResult
                )
                // The class simple name is the dialog tag.
                fragment.show(receiver.childFragmentManager, DepositDialogFragment::class.java.simpleName)
            }
            is DetailEvent.ShowAboutPayment -> {
                // The three info dialogs share one layout and differ only in the title resource.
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
