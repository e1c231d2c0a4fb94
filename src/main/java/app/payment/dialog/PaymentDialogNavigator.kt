/*
 * Turns QR-code, order-failure and thank-you requests into dialog fragments and hands each one to
 * the NavigationCallbacks held in dialogRouter. While dialogRouter is null, showQrCode,
 * showOrderFailure and closeQrCode do nothing for supported types, and showThankYouPage still
 * builds its dialog but never shows it. Most paths open the dialog through openCategory with a
 * category string. Only showThankYouPage uses showDialog, passing its result listener along with
 * the call. Unsupported screen or data types throw IllegalStateException from error() whether or
 * not a router is set.
 */
package app.payment.dialog

import android.os.Bundle
import app.callback.PaymentFailureActionHandler
import app.payment3.SubscriptionDialogFragment
import app.promo.PromoThankYouDialog
import app.subscription.flow.QrCodeNavigator
import app.superpower.dialog.SuperPowerError110Dialog
import app.superpower.dialog.SuperPowerError126Dialog
import app.ui.common.ScreenRenderer
import app.ui.qrcode.QrCodeDialogFragment
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.selletix.presentation.tv.packages.core.subscription.promo.SuperPowerState2Dialog
import com.ixdezo.android.domain.model.billing.PromoThankYouPageData
import com.ixdezo.android.domain.model.billing.SuperPowerState2DialogData
import com.ixdezo.android.domain.model.billing.ThankYouPageData
import com.selletix.presentation.tv.core.api.base.dialog.AbstractAnalyticsFullScreenDialog
import dispatch.NavigationCallbacks
import media.util.MediaUtils
import dialogresult.DialogResultListener
import tv.oneplusone.qr_code.models.QRCodeScreenType

class PaymentDialogNavigator: QrCodeNavigator {

    var dialogRouter: NavigationCallbacks? = null

    override fun showQrCode(screenType: QRCodeScreenType, arguments: Bundle?, resultListener: DialogResultListener?, category: String?) {
        dialogRouter?.run {
            val dialog = MediaUtils.createQrDialog(screenType, arguments)
            // The QR dialog reports straight to the caller's listener, and the caller's category
            // is passed through unchanged.
            dialog.resultListener = resultListener
            this.openCategory(dialog, category)
        }
    }

    override fun showOrderFailure(error: SubscriptionEvent.OrderResult.Failure, presenter: PaymentFailureActionHandler) {
        dialogRouter?.run {
            val dialog = SubscriptionDialogFragment().apply {
                // Arguments the fragment already has are kept and the failure is added to them
                // under "title"; a new Bundle is made only when there are none.
                val currentArguments = arguments
                if (currentArguments != null) {
                    currentArguments.putParcelable("title", error)
                } else {
                    arguments = Bundle().apply {
                        putParcelable("title", error)
                    }
                }
                this.presenter = presenter
            }

            this.openCategory(dialog, "dialog")
        }
    }

    override fun closeQrCode(screenType: QRCodeScreenType) {
        // Each supported type opens a new QR dialog. SuperPowerB2B and
        // SuperPowerErrorUnavailable110 get no arguments, and SuperPowerErrorUnavailable126 gets
        // its text under "arg_balance". Each uses a tag built from a dialog class as the category:
        // QrCodeDialogFragment for B2B, and the matching error dialog class for the other two.
        when (screenType) {
            is QRCodeScreenType.SuperPowerB2B -> {
                dialogRouter?.run {
                    val dialog = MediaUtils.createQrDialog(screenType, null)

                    val tag = ScreenRenderer.timestampedName(QrCodeDialogFragment::class)
                    openCategory(dialog, tag)
                }

            }
            is QRCodeScreenType.SuperPowerErrorUnavailable110 -> {
                dialogRouter?.run {
                    val dialog = MediaUtils.createQrDialog(screenType, null)

                    val tag = ScreenRenderer.timestampedName(SuperPowerError110Dialog::class)
                    openCategory(dialog, tag)
                }
            }
            is QRCodeScreenType.SuperPowerErrorUnavailable126 -> {
                dialogRouter?.run {
                    val dialog = MediaUtils.createQrDialog(screenType, Bundle().apply {
                        putString("arg_balance", screenType.text)
                    })

                    val tag = ScreenRenderer.timestampedName(SuperPowerError126Dialog::class)
                    openCategory(dialog, tag)
                }
            }
            else -> {
              error("Unsupported screen type")
            }
        }
    }

    override fun showThankYouPage(successPaymentData: ThankYouPageData, resultListener: DialogResultListener?) {
        // The subtype picks both the dialog class and the argument key: "arg_success_payment_data"
        // for promo data, "arg_sp_state2_data" for SuperPower state 2 data.
        val dialog: AbstractAnalyticsFullScreenDialog = when (successPaymentData) {
            is PromoThankYouPageData -> PromoThankYouDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("arg_success_payment_data", successPaymentData)
                }
            }
            is SuperPowerState2DialogData -> SuperPowerState2Dialog().apply {
                arguments = Bundle().apply {
                    putParcelable("arg_sp_state2_data", successPaymentData)
                }
            }
            else -> error("Unsupported screen type")
        }
        dialogRouter?.showDialog(dialog, "dialog", resultListener)
    }
}
