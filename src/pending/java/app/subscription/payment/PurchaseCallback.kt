package app.subscription.payment

import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
// Piece: imports of PurchaseCallback kinds 1, 2 and else, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.model.PaymentError
 import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.common.PromoOrderUseCase as OrderPromoUseCase
 import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackViewModel
 import com.selletix.presentation.tv.playback.ui.live.switcher.ChannelSwitcher
 import com.ixdezo.android.domain.model.asset.live.LiveChannel
 import com.ixdezo.android.domain.model.billing.OrderStatusCode
 import io.reactivex.Single
*/

/**
 * Result handler whose kind fixes what owner and o must be; a mismatched cast throws
 * ClassCastException.
 */
class PurchaseCallback(
    private val kind: Int,
    private val owner: Any,
    private val argument: String,
    private val isPromo: Boolean,
) : (Any?) -> Any {

    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                val router = owner as SubscriptionRouter
                val pinInput = o as Boolean
                val id = argument
                val view = router.view as SubscriptionView
                if (pinInput) {
                    // Password required: navigate to the password screen and do not start the
                    // purchase here.
                    view.postEvent(SubscriptionEvent.PasswordDestination(id))
                } else {
                    // No password: post kind 0 of PurchaseAction, which calls the init request;
                    // isPromo is passed through as isProduct.
                    view.postAction(PurchaseAction(kind = 0, payload = router, orderId = id, isProduct = isPromo))
                }
                return Unit
            }
// Piece: PurchaseCallback kinds 1 (promo order status), 2 (live retry) and else (channel switch), constructed by no line of the tree; waits in src/pending/java.
/*

            1 -> {
                val promo = owner as OrderPromoUseCase
                val orderStatus = o as OrderStatusCode
                val result = if (orderStatus.isSuccess()) {
                    SubscriptionEvent.OrderResult.Success.PromoSuccess(null, null)
                } else {
                    val mapError = PaymentError.UpaPurchaseFailed(null, orderStatus.code, false)
                    val failure = promo.dataSource.toOrderFailure(argument, mapError)
                    // Only promo orders can finish as a purchase, and only when the status code is
                    // in the blocked list.
                    val isBlocked =
                        isPromo && OrderPromoUseCase.blockedErrorCodes.contains(orderStatus.code)
                    failure.copy(finishAsPurchase = isBlocked)
                }
                // Always wrapped in a Single, success or failure, so callers chain one type.
                return Single.just(result)
            }

            2 -> {
                val playbackViewModel = owner as LivePlaybackViewModel
                val cause = o as Throwable
                val orderId = argument
                // The error itself is not inspected; it only arms a retry that reloads the channel
                // after the delay.
                playbackViewModel.setRetryAction(PurchaseAction(kind = 2, payload = playbackViewModel, orderId = orderId, isProduct = isPromo))
                return Unit
            }

            else -> {
                val host = owner as ChannelSwitcher
                val asset = o as LiveChannel
                val id = argument
                val state = host.selectionState
                val pending = state.currentSelection
                // A selection with an empty id is a placeholder; it takes the loaded channel's
                // uuid and selection listeners are notified once.
                if (pending != null && pending.id.length == 0) {
                    state.currentSelection =
                        pending.copy(id = asset.uuid)
                    host.notifyChannelSelected(asset.uuid, id, asset.isProtected)
                }
                val channel = state.currentSelection
                if (channel != null) {
                    state.currentSelection =
                        channel.copy(isPurchased = asset.isPurchased == true)
                }
                host.currentChannel = asset
                val listener = host.channelSelectionListener as LivePlaybackViewModel
                listener.onChannelSelected(asset, id, isPromo)
                return Unit
            }
*/
        }
        // The other kinds wait with their piece.
        return Unit
    }
}
