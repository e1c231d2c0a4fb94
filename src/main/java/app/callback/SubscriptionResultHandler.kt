/*
 * Turns an order result event into navigation. Every result first calls onRetry on the progress
 * view. A failure shows a QR-code screen, a top-up dialog or an order-failure screen, picked by
 * status code, and then passes the product id to the result view. The two success kinds show a
 * thank-you page built by the mapper and then log the promo id and type name on the result view.
 * The views and routers are set from outside, and null views are skipped. The navigator and router
 * are stored as BaseNavigator and cast back where used.
 */
package app.callback

import android.os.Bundle
import app.promo.thankyou.PromoThankYouMapper
import app.navigation2.BaseNavigator
import app.subscription.flow.QrCodeNavigator
import app.subscription.ui.TopUpDialog
import com.selletix.presentation.tv.core.xml.transferred.navigation.playback.SubscriptionDialogRouterContract
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.ixdezo.android.domain.model.billing.TopUpAccountDialogData
import dependency.HandlerDependency
import on.QrCodeCallback
import promoresult.PromoPurchaseActivityRouter
import promoresult.PromoPurchaseStartRouter
import tv.oneplusone.qr_code.models.QRCodeScreenType
import view.BaseView

class SubscriptionResultHandler(
    navigator: QrCodeNavigator,
    routerContract: SubscriptionDialogRouterContract,
    private val successPaymentMapper: PromoThankYouMapper,
    dependency: HandlerDependency
) {
    /**
     * Cast to SubscriptionProgressView in handleOrderResult, so a view of another type set here
     * throws on the next result.
     */
    var progressView: BaseView? = null
    /**
     * Cast to SubscriptionResultView in handleOrderResult. It receives onMessage after every
     * failure and logEvent after either success.
     */
    var resultView: BaseView? = null
    /** The screens told of a bought promo order; set while such a screen is shown, else null. */
    var startRouter: PromoPurchaseStartRouter? = null
    var activityRouter: PromoPurchaseActivityRouter? = null
    /**
     * Construction throws ClassCastException unless the navigator is also a BaseNavigator.
     * handleOrderResult casts it back to QrCodeNavigator.
     */
    private val navigator = navigator as BaseNavigator
    /**
     * Read by PaymentFailureActionHandler, which casts it to SubscriptionDialogRouterContract, so
     * the object passed in must be both that contract and a BaseNavigator.
     */
    val routerContract = routerContract as BaseNavigator

    /**
     * The coordinator receives actions from the thank-you and top-up screens directly. On failure
     * screens it is wrapped in a PaymentFailureActionHandler, which forwards only the close action
     * to it.
     */
    fun handleOrderResult(
        orderResult: SubscriptionEvent.OrderResult, coordinator: QrCodeCallback
    ) {
        (progressView as SubscriptionProgressView?)?.onRetry()
        // Result kinds other than Failure and the two success cases do nothing beyond the earlier
        // onRetry call.
        when (orderResult) {
            is SubscriptionEvent.OrderResult.Failure -> {
                (navigator as QrCodeNavigator).let { navigator ->
                    // Status codes of the failed order; other codes show nothing
                    when (orderResult.statusCode) {
                        // For 126 the unavailable screen shows the order's balance as its text.
                        126 -> navigator.closeQrCode(
                            QRCodeScreenType.SuperPowerErrorUnavailable126(
                                text = orderResult.balance
                            )
                        )

                        // For 112 the top-up dialog gets the balance as the required sum, or an
                        // empty string if the balance is null. It is tagged with TopUpDialog's
                        // simple name, or "dialog" if that name is null.
                        112 -> {
                            navigator.showQrCode(
                                QRCodeScreenType.TopUpAccount, Bundle().apply {
                                    putParcelable(
                                        "arg_top_up_dialog",
                                        TopUpAccountDialogData(
                                            requiredSum = orderResult.balance ?: "",
                                        )
                                    )
                                },
                                coordinator::onAction,
                                TopUpDialog::class.simpleName ?: "dialog"
                            )
                        }

                        111 -> {
                            // Each failure screen gets a new handler bound to this object, so its
                            // top-up and callback actions reach the router kept here.
                            navigator.showOrderFailure(orderResult, PaymentFailureActionHandler(coordinator, this))
                        }

                        // Ordinals 1, 3 and 5 close with SuperPowerErrorUnavailable110, and
                        // ordinal 4 closes with SuperPowerB2B. Ordinals 0, 2 and any above 5 open
                        // the order-failure screen, so reordering the enum constants changes which
                        // screen appears.
                        110 -> {
                            // Chosen by the position of the promo order type
                            when (orderResult.promoOrderType.ordinal) {
                                1 -> {
                                    navigator.closeQrCode(
                                        QRCodeScreenType.SuperPowerErrorUnavailable110
                                    )
                                }

                                3 -> navigator.closeQrCode(
                                    QRCodeScreenType.SuperPowerErrorUnavailable110
                                )

                                4 -> navigator.closeQrCode(
                                    QRCodeScreenType.SuperPowerB2B
                                )


                                5 -> navigator.closeQrCode(
                                    QRCodeScreenType.SuperPowerErrorUnavailable110
                                )


                                else -> {
                                    navigator.showOrderFailure(orderResult, PaymentFailureActionHandler(coordinator, this))
                                }
                            }
                        }

                        // These codes share the order-failure screen with 111 and the unmatched
                        // 110 ordinals.
                        180, 202, 204, 205 -> {
                            navigator.showOrderFailure(orderResult, PaymentFailureActionHandler(coordinator, this))
                        }
                    }
                }
                (resultView as SubscriptionResultView?)?.onMessage(orderResult.productId ?: "")
            }

            is SubscriptionEvent.OrderResult.Success.ShowPromoThankYouPageDialog -> {
                (navigator as QrCodeNavigator).showThankYouPage(
                    successPaymentMapper.toPromoThankYouPageData(
                        orderResult.promoId,
                        orderResult.thankYouPage
                    ),
                    coordinator::onAction
                )
                (resultView as SubscriptionResultView?)?.logEvent(orderResult.promoId, orderResult.typeName)
            }

            is SubscriptionEvent.OrderResult.Success.SuperPowerState2SuccessResult -> {
                (navigator as QrCodeNavigator).showThankYouPage(
                    PromoThankYouMapper.toSuperPowerDialogData(
                        orderResult.promoId,
                        orderResult.thankYouPage
                    ),
                    coordinator::onAction
                )
                (resultView as SubscriptionResultView?)?.logEvent(orderResult.promoId, orderResult.typeName)
            }

            else -> Unit
        }
    }
}
