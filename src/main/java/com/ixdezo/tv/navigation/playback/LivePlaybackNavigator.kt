/*
 * Opens the screens that live playback needs: info, error, pin, OTP and QR dialogs, the promo-code
 * flow and a suggestion activity. Most methods act only when the inherited pendingData is set,
 * cast it to LivePlaybackActivity and hand it a dialog built here, so with no pending host they do
 * nothing. Payment screens are not built here but forwarded unchanged to paymentRouter.
 * Subscription callbacks take another path: dialogFactory builds a screen, resultMapper wraps it
 * in a marker, and the inherited callback shows it. restorePlayback reaches through the same host
 * to its playback fragment's view model.
 */
package com.ixdezo.tv.navigation.playback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager as f_2
import androidx.core.os.bundleOf
import com.selletix.presentation.tv.core.xml.transferred.base.crashhelper.CrashHelper
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.otp.OtpErrorUi
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.purchase.info.InfoDialog
import com.selletix.presentation.tv.core.xml.transferred.ui.result.ActivityResultContractsType
import com.selletix.presentation.tv.packages.core.subscription.noavailable.NoAvailableContentActivity
import com.selletix.presentation.tv.playback.ui.base.player.AbstractPlaybackFragment
import com.selletix.presentation.tv.playback.ui.live.LivePlaybackActivity
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.billing.AccountReplenishmentDialogData
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType
import com.ixdezo.android.domain.model.billing.ThankYouPageData
import com.ixdezo.tv.ui.auth.login.dialog.retry.AuthRetryErrorRightSideDialog
import com.ixdezo.tv.ui.restricted_content.AskPinCodeFragment
import app.navigation2.BaseNavigator
import dialogresult.DialogResultListener
import events.ToastEvent
import markers.BaseDialogMarker
import markers.FragmentMarker
import app.login.LoginNavigator
import app.otp.dialog.OtpErrorDialog
import app.callback.PaymentFailureActionHandler
import app.subscription.flow.QrCodeNavigator as PaymentRouter
import app.payment.ui.GeneralErrorDialog
import app.payment.ui.ServerErrorDialog
import app.error.ErrorArguments as GeneralErrorData
import media.util.MediaUtils
import app.subscription.flow.QrCodeNavigator
import resultmapping.ResultMapper
import dispatch.SelectionCallbacks as ScreenCallbacks
import app.tv.support.AppHelpers.Companion.showDialogWithDefaults as showDialogScreen
import app.tv.support.AppHelpers.Companion.showFragmentWithDefaults as showFragmentScreen
import classtags.tagOf as screenFragmentTag
import subscriptiondialogs.DialogFactory
import tv.oneplusone.qr_code.models.QRCodeScreenType
import tv.oneplusone.tv.core.navigation.api.LiveRouterContract

class LivePlaybackNavigator(
    private val context: Context,
    crashHelper: CrashHelper,
    private val dialogFactory: DialogFactory,
    private val resultMapper: ResultMapper,
    private val paymentRouter: PaymentRouter,
) : LoginNavigator(crashHelper),
    LiveRouterContract,
    QrCodeNavigator {
    /**
     * The playback fragment that receives the results of the child screens this navigator opens;
     * the fragment sets itself here when it is created.
     */
    var resultHost: androidx.fragment.app.Fragment? = null

    /**
     * Redirect is switched off and the info type is set to the stream-limit value, so the
     * InfoDialog opens as a plain notice; it goes through the host's openCategory under the shared
     * dialog tag.
     */
    override fun openStreamLimitScreen() {
        pendingData?.let {
            val dialog = InfoDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_REDIRECT_KEY, false)
                    putString(IS_INFO_TYPE_KEY, UNAVAILABLE_CONTENT_TYPE)
                }
            }
            (it as LivePlaybackActivity).openCategory(dialog, DIALOG_TAG)
        }
    }

    /**
     * The asset id goes to NoAvailableContentActivity as an extra, and the activity starts for a
     * result with request code 3, so its answer comes back to the live host's activity-result
     * handling.
     */
    override fun openSuggestion(assetId: String) {
        pendingData?.let {
            val intent = Intent(context, NoAvailableContentActivity::class.java)
            intent.putExtra(ASSET_ID_KEY, assetId)
            (it as LivePlaybackActivity).startActivityForResult(intent, ACTIVITY_REQUEST_CODE)
        }
    }

    /**
     * Unlike most methods here, this one needs no pendingData. The playback fragment becomes the
     * pin dialog's result listener. A null fragmentManager returns before showDialog, after the
     * dialog object is already built, so nothing appears.
     */
    override fun showFragmentDialog(
        fragmentManager: f_2?,
        callbacks: AbstractPlaybackFragment<*, *>?
    ) {
        AskPinCodeFragment().apply {
            resultListener = callbacks
        }.showDialog(fragmentManager ?: return)
    }

    /**
     * The host receives the retry dialog through its own showRetryDialog rather than the generic
     * showDialog.
     */
    override fun showRetryDialog() {
        pendingData?.let {
            val retryDialog = AuthRetryErrorRightSideDialog()
            (it as LivePlaybackActivity).showRetryDialog(retryDialog)
        }
    }

    /**
     * A ServerErrorDialog is shown under the shared tag, and the given listener is passed to the
     * host's showDialog with it.
     */
    override fun showSubscriptionDialog(listener: DialogResultListener) {
        pendingData?.let {
            val serverErrorDialog = ServerErrorDialog()
            (it as LivePlaybackActivity).showDialog(serverErrorDialog, DIALOG_TAG, listener)
        }
    }

    /**
     * BaseNavigator builds the info dialog from the asset type alone; the host only opens it.
     */
    override fun showAssetTypeDialog(assetType: Asset.AssetType) {
        pendingData?.let {
            val dialog = BaseNavigator.createInfoDialog(assetType)
            (it as LivePlaybackActivity).openCategory(dialog, DIALOG_TAG)
        }
    }

    override fun showSubscriptionWithId(
        subscriptionId: String?,
        listener: DialogResultListener?,
        isReplenishment: Boolean?
    ) {
        // subscriptionId and isReplenishment may both be null and are passed unchanged to
        // BaseNavigator.createAccountReplenishmentDialog, which decides what they mean.
        pendingData?.let {
            val subscriptionDialog =
                BaseNavigator.createAccountReplenishmentDialog(isReplenishment, subscriptionId)
            (it as LivePlaybackActivity).showDialog(
                subscriptionDialog,
                DIALOG_TAG,
                listener
            )
        }
    }

    override fun showAccountReplenishmentDialog(
        data: AccountReplenishmentDialogData?,
        listener: DialogResultListener?
    ) {
        // The data is stored as a parcelable under the replenishment key in a QR dialog of type
        // AccountReplenishment. The host gets null as the listener, so no result listener is
        // attached here.
        pendingData?.let {
            val qrCodeScreenType = QRCodeScreenType.AccountReplenishment

            val args = Bundle().apply {
                putParcelable(REPLENISHMENT_DIALOG_ARG, data)
            }

            val accountReplenishmentDialog = MediaUtils.createQrDialog(qrCodeScreenType, args)
            (it as LivePlaybackActivity).showDialog(
                accountReplenishmentDialog,
                DIALOG_TAG,
                null
            )
        }
    }

    /**
     * dialogFactory builds a screen for the callback type, and resultMapper turns it into a
     * marker. A BaseDialogMarker shows its dialog, and a FragmentMarker shows its fragment. Both
     * go through showDialogScreen, with a tag taken from the shown class and the value 8. This
     * path uses the inherited callback, not pendingData, so a null callback shows nothing. Any
     * other mapper result is ignored.
     */
    override fun handleSubscriptionCallback(subscriptionCallbackType: SubscriptionCallbackType) {
        when (val mapperResult = resultMapper.map(dialogFactory.createDialog(subscriptionCallbackType))) {
            is BaseDialogMarker -> callback?.let {
                showDialogScreen(
                    it as ScreenCallbacks,
                    mapperResult.dialog,
                    screenFragmentTag(mapperResult.dialog::class),
                    8
                )
            }

            is FragmentMarker -> callback?.let {
                showDialogScreen(
                    it as ScreenCallbacks,
                    mapperResult.fragment,
                    screenFragmentTag(mapperResult.fragment::class),
                    8
                )
            }
        }
    }

    /**
     * The thank-you page, order failure and QR open and close are forwarded unchanged to
     * paymentRouter, which builds and shows them.
     */
    override fun showThankYouPage(successPaymentData: ThankYouPageData, listener: DialogResultListener?) {
        paymentRouter.showThankYouPage(successPaymentData, listener)
    }

    /**
     * The OTP error model travels in the arguments bundle, and the dialog opens under its own tag
     * rather than the shared dialog tag.
     */
    override fun showOtpError(ui: OtpErrorUi) {
        pendingData?.let {
            val otpErrorDialog = OtpErrorDialog().apply {
                arguments = bundleOf(OTP_ERROR_ARG_MODEL to ui)
            }
            (it as LivePlaybackActivity).openCategory(otpErrorDialog, OTP_ERROR_DIALOG_TAG)
        }
    }

    /**
     * The host launches the PromoCode result contract with ToastEvent(Unit) as its input.
     */
    override fun openPromoCode() {
        pendingData?.let {
            (it as LivePlaybackActivity).launchForResult(
                ToastEvent(Unit),
                ActivityResultContractsType.PromoCode
            )
        }
    }

    override fun showOrderFailure(
        error: SubscriptionEvent.OrderResult.Failure,
        actionHandler: PaymentFailureActionHandler?
    ) {
        paymentRouter.showOrderFailure(error, actionHandler)
    }

    override fun showQrCode(
        screenType: QRCodeScreenType,
        bundle: Bundle?,
        listener: DialogResultListener?,
        assetId: String?
    ) {
        paymentRouter.showQrCode(screenType, bundle, listener, assetId)
    }

    override fun closeQrCode(screenType: QRCodeScreenType) {
        paymentRouter.closeQrCode(screenType)
    }

    override fun showPlayerDialog(
        dialogResultListener: AbstractPlaybackFragment<*, *>,
        errorData: GeneralErrorData
    ) {
        // The playback fragment is the listener for the GeneralErrorDialog, so the player receives
        // the dialog's outcome.
        pendingData?.let {
            val generalErrorDialog = GeneralErrorDialog(errorData)
            (it as LivePlaybackActivity).showDialog(
                generalErrorDialog,
                DIALOG_TAG,
                dialogResultListener
            )
        }
    }

    /**
     * After a login started from playback, the host's player starts its content again, the step the
     * host takes whenever playback must start over. Without a pending host nothing happens.
     */
    fun restorePlayback() {
        // The playback fragment and its view model can each be null; then the restart is skipped
        // silently.
        pendingData?.let {
            (it as LivePlaybackActivity).playbackFragment?.viewModel?.restartPlayback()
        }
    }


    /**
     * Most dialogs share the dialog tag, while OTP errors use a separate tag.
     */
    private companion object {
        private const val DIALOG_TAG = "dialog"
        private const val OTP_ERROR_DIALOG_TAG = "OTP_ERROR_DIALOG_TAG"
        private const val OTP_ERROR_ARG_MODEL = "OTP_ERROR_ARG_MODEL"
        private const val IS_REDIRECT_KEY = "key_navigation"
        private const val IS_INFO_TYPE_KEY = "key_type"
        private const val UNAVAILABLE_CONTENT_TYPE = "Stream limit exceeded"
        /**
         * The suggestion activity is started with this request code, so a returning result can be
         * matched to it.
         */
        private const val ACTIVITY_REQUEST_CODE = 3
        private const val ASSET_ID_KEY = "asset_id_key"
        private const val REPLENISHMENT_DIALOG_ARG = "arg_replenishment_dialog"
    }
}
