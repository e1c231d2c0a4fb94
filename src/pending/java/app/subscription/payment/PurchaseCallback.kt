package app.subscription.payment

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
