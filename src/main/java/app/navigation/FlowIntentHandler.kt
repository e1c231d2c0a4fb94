/*
 * Handles payment UI intents for a PurchaseFlowFragment. When an intent is a PaymentStateUi whose
 * route this handler recognises, it performs the screen change itself, and otherwise it passes the
 * intent down to its delegate. The value of kind selects one of two route families: kind 0 handles
 * app.navigation PresentationTarget routes, and any other kind handles app.flow2 PresentationRoute
 * routes. A handler with a non-zero kind requires its delegate to be another FlowIntentHandler, so
 * handlers are stacked, for example a non-zero handler wrapping a kind-0 handler that wraps the
 * base payment flow.
 */
package app.navigation

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import classtags.tagOf
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.packages.core.subscription.payment.PurchaseFlowFragment
import com.selletix.presentation.tv.packages.core.subscription.promo.SuperPowerState2Dialog
import com.selletix.presentation.tv.packages.core.subscription.qr_code.dialog.AbstractQRCodeDialog
import com.selletix.presentation.tv.playback.ui.live.LivePlaybackActivity
import com.selletix.presentation.tv.promo.ui.popup.PromoPopupDialogFragment
import com.ixdezo.android.domain.model.billing.AccountReplenishmentDialogData
import on.PaymentFlow as IntentHandler
import on.PaymentStateUi
import on.PaymentIntent as UiIntent
import markers.BaseDialogMarker as DialogMarker
import markers.FragmentMarker
import app.subscription.payment.ProductEntryRequest
import media.util.MediaUtils.Companion.createQrDialog as createQrCodeDialog
import app.replenishment.ReplenishmentDialog
import app.flow2.AccountReplenishment as AccountReplenishmentRoute
import app.flow2.CallbackMe as NoAvailableSubscriptionsState
import app.flow2.PresentationRoute
import app.flow2.StartWatching
import app.flow2.SuperPowerState2 as SuperPowerState
import app.flow2.TopUpAccount
import app.promo.thankyou.PromoThankYouMapper
import tv.oneplusone.qr_code.models.QRCodeScreenType

class FlowIntentHandler(
    val delegate: IntentHandler,
    val target: Any,
    val kind: Int,
) : IntentHandler {
    /**
     * Kind 0 reads its own delegate. Any other kind casts its delegate to FlowIntentHandler and
     * reads that handler's delegate, which skips one level. A delegate of any other type throws
     * ClassCastException here.
     */
    override val hasPendingResult: Boolean
        get() = when (kind) {
            0 -> delegate.hasPendingResult
            else -> (delegate as FlowIntentHandler).delegate.hasPendingResult
        }

    override fun handleIntent(intent: UiIntent) {
        when (kind) {
            0 -> {
                // The cast runs before the intent is examined, so a target that is not a
                // PurchaseFlowFragment fails even for intents that would only be forwarded.
                val fragment = target as PurchaseFlowFragment
                // The route is null when the intent is not a PaymentStateUi, and null fails the is
                // check below, so such intents go to the delegate.
                val action = (intent as? PaymentStateUi)?.route
                if (action !is PresentationTarget) {
                    delegate.handleIntent(intent)
                    return
                }
                // This is a when statement, so a PresentationTarget that matches no branch is
                // dropped silently and never reaches the delegate.
                when (action) {
                    is PurchaseProduct -> {
                        // The purchase request is stored on the fragment before the
                        // available-subscription screen is requested.
                        fragment.pendingPurchase = ProductEntryRequest(
                            product = action.product,
                            assetData = action.asset,
                            isPromo = action.isPromo
                        )
                        // With isPromo true, product.productId is looked up; with isPromo false,
                        // asset.id is used. The same flag is passed on with the id.
                        val productId = if (action.isPromo) {
                            action.product.productId
                        } else {
                            action.asset.id
                        }
                        fragment.paymentViewModel.subscriptionObserver.showAvailableSubscription(productId, action.isPromo)
                    }

                    is ChannelLive -> {
                        val context = fragment.requireContext()
                        // Throws when the contract has not been injected yet
                        fragment.livePlayBackActivityContract
                        val liveIntent = Intent(context, LivePlaybackActivity::class.java)
                        liveIntent.putExtra("live_channel_id", action.channelId)
                        // With CLEAR_TOP, an existing LivePlaybackActivity in the task has the
                        // activities above it cleared instead of gaining a second copy on top.
                        liveIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        fragment.startActivity(liveIntent)
                    }

                    is CallbackMe -> {
                        // The factory's screen is mapped to a marker that decides how it is shown.
                        // A payload that is neither a FragmentMarker nor a DialogMarker shows
                        // nothing.
                        val screen =
                            fragment.subscriptionUnavailableFragmentFactory.createFragment(action.callbackType)
                        val payload = fragment.tvFragmentTypeResolver.map(screen)
                        when (payload) {
                            is FragmentMarker -> {
                                val transaction = fragment.childFragmentManager.beginTransaction()
                                val nextScreen = payload.fragment
                                // The new screen replaces the content of R.id.container. It is
                                // added to the child back stack under its simple class name, so
                                // Back returns to the previous screen.
                                transaction.replace(R.id.container, nextScreen, null)
                                transaction.addToBackStack(nextScreen::class.simpleName)
                                transaction.commit()
                            }

                            is DialogMarker -> {
                                val dialog = payload.dialog
                                dialog.show(fragment.childFragmentManager, dialog::class.java.name)
                            }
                        }
                    }

                    // Both finish routes are matched by equality with their INSTANCE singletons.
                    FinishDestination.INSTANCE -> fragment.deliverPendingResult()

                    FinishWithResultDestination.INSTANCE -> {
                        // The update flag is published before deliverPendingResult runs, which is
                        // the same order the show_callback_screen branch uses.
                        fragment.publishResult(
                            "update_data",
                            bundleOf("need_update_data" to true),
                            false
                        )
                        fragment.deliverPendingResult()
                    }
                }
            }

            else -> {
                val fragment = target as PurchaseFlowFragment
                val action = (intent as? PaymentStateUi)?.route
                // Any non-zero kind handles the app.flow2 routes below.
                if (action !is PresentationRoute) {
                    (delegate as FlowIntentHandler).handleIntent(intent)
                    return
                }
                // StartWatching only passes its four order fields on to notifyOrderPurchased and
                // changes no screen.
                when (action) {
                    is AccountReplenishmentRoute -> {
                        // A null balance is replaced through orEmpty before it is wrapped for the
                        // dialog under arg_replenishment_dialog.
                        val replenishmentData = AccountReplenishmentDialogData(action.balance.orEmpty())
                        val arguments = Bundle()
                        arguments.putParcelable("arg_replenishment_dialog", replenishmentData)
                        val dialog: AbstractQRCodeDialog =
                            createQrCodeDialog(QRCodeScreenType.AccountReplenishment, arguments)
                        // The fragment receives the QR dialog's result. The dialog's tag is
                        // ReplenishmentDialog's simple class name.
                        dialog.resultListener = fragment
                        dialog.show(fragment.childFragmentManager, ReplenishmentDialog::class.simpleName)
                    }

                    is TopUpAccount -> {
                        // suppressBack takes the value of finishAsPurchase before the
                        // not-enough-money screen is shown with the balance, or its empty value.
                        fragment.suppressBack = action.finishAsPurchase
                        fragment.showNotEnoughMoneyScreen(action.balance.orEmpty())
                    }

                    is SuperPowerState -> {
                        // The product id and thank-you page are mapped into the parcelable data
                        // that the dialog reads from arg_sp_state2_data.
                        val dialogData = PromoThankYouMapper
                            .toSuperPowerDialogData(action.productId, action.thankYouPage)
                        val superPowerDialog = SuperPowerState2Dialog()
                        val arguments = Bundle()
                        arguments.putParcelable("arg_sp_state2_data", dialogData)
                        superPowerDialog.arguments = arguments
                        superPowerDialog.resultListener = fragment
                        val transaction = fragment.childFragmentManager.beginTransaction()
                        // The dialog is added on top of fullScreenDialogContainer instead of
                        // replacing content. Its back-stack name comes from
                        // PromoPopupDialogFragment's tag, so Back removes it.
                        transaction.add(R.id.fullScreenDialogContainer, superPowerDialog, null)
                        transaction.addToBackStack(tagOf(PromoPopupDialogFragment::class))
                        transaction.commit()
                    }

                    is NoAvailableSubscriptionsState -> {
                        // The callback type is published under show_callback_screen, and the flow
                        // then finishes through deliverPendingResult.
                        fragment.publishResult(
                            "show_callback_screen",
                            bundleOf("show_callback_screen_data" to action.callbackType),
                            false
                        )
                        fragment.deliverPendingResult()
                    }

                    is StartWatching ->
                        fragment.notifyOrderPurchased(
                            action.orderId,
                            action.needCheckOrderStatus,
                            action.isStartWatchingClicked,
                            action.shouldNotify
                        )
                }
            }
        }
    }
}
