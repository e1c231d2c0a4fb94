/*
 * Opens the screens that VOD playback needs: info, error, pin and QR dialogs and a suggestion
 * activity. Most methods act only when the inherited pendingData is set, cast it to the
 * NavigationHost interface and hand it a dialog built here; with no pending host they do nothing.
 * Payment screens are forwarded unchanged to paymentRouter. Subscription callbacks go from
 * dialogFactory through resultMapper to the inherited callback. restorePlayback instead casts the
 * host to VodPlaybackActivity, so that step works only when the host is that activity.
 */
package com.ixdezo.tv.navigation.playback

import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager as f_2
import com.selletix.presentation.tv.core.xml.transferred.base.crashhelper.CrashHelper
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.purchase.info.InfoDialog
import com.selletix.presentation.tv.packages.core.subscription.noavailable.NoAvailableContentActivity
import com.selletix.presentation.tv.playback.ui.base.player.AbstractPlaybackFragment
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.billing.AccountReplenishmentDialogData
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType
import com.ixdezo.android.domain.model.billing.ThankYouPageData
import com.ixdezo.tv.ui.restricted_content.AskPinCodeFragment
import app.navigation2.BaseNavigator
import dialogresult.DialogResultListener
import dispatch.NavigationCallbacks as NavigationHost
import markers.BaseDialogMarker
import markers.FragmentMarker
import app.login.LoginNavigator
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
import tv.oneplusone.tv.core.navigation.api.VodPlayerRouterContract

class VodPlaybackNavigator(
    private val context: Context,
    crashHelper: CrashHelper,
    private val dialogFactory: DialogFactory,
    private val resultMapper: ResultMapper,
    private val paymentRouter: PaymentRouter
) : LoginNavigator(crashHelper),
    VodPlayerRouterContract,
    QrCodeNavigator {
    /**
     * Redirect is switched off and the info type is set to the stream-limit value, so the
     * InfoDialog opens as a plain notice through the host's openCategory.
     */
    override fun openStreamLimitScreen() {
        pendingData?.let {
            val dialog = InfoDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_REDIRECT_KEY, false)
                    putString(IS_INFO_TYPE_KEY, UNAVAILABLE_CONTENT_TYPE)
                }
            }
            (it as NavigationHost).openCategory(dialog, DIALOG_TAG)
        }
    }

    /**
     * The asset id goes to NoAvailableContentActivity as an extra. A plain startActivity is used,
     * so no result returns to the host.
     */
    override fun openSuggestion(assetId: String) {
        pendingData?.let {
            val intent = Intent(context, NoAvailableContentActivity::class.java)
            intent.putExtra(ASSET_ID_KEY, assetId)
            (it as NavigationHost).startActivity(intent)
        }
    }

    /**
     * No pendingData is needed here. The playback fragment becomes the pin dialog's result
     * listener, and a null fragmentManager returns before anything is shown.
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
     * A ServerErrorDialog is shown under the shared tag, and the given listener is passed to the
     * host with it.
     */
    override fun showSubscriptionDialog(listener: DialogResultListener) {
        pendingData?.let {
            val serverErrorDialog = ServerErrorDialog()
            (it as NavigationHost).showDialog(serverErrorDialog, DIALOG_TAG, listener)
        }
    }

    override fun showAssetTypeDialog(assetType: Asset.AssetType) {
        pendingData?.let {
            val dialog = BaseNavigator.createInfoDialog(assetType)
            (it as NavigationHost).openCategory(dialog, DIALOG_TAG)
        }
    }

    /**
     * Both nullable arguments pass unchanged to BaseNavigator.createAccountReplenishmentDialog,
     * which decides what they mean.
     */
    override fun showSubscriptionWithId(
        subscriptionId: String?,
        listener: DialogResultListener?,
        isReplenishment: Boolean?
    ) {
        pendingData?.let {
            val subscriptionDialog =
                BaseNavigator.createAccountReplenishmentDialog(isReplenishment, subscriptionId)
            (it as NavigationHost).showDialog(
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
        // The data is stored as a parcelable in a QR dialog of type AccountReplenishment. The host
        // gets null as the listener, so none is attached here.
        pendingData?.let {
            val qrCodeScreenType = QRCodeScreenType.AccountReplenishment

            val args = Bundle().apply {
                putParcelable(REPLENISHMENT_DIALOG_ARG, data)
            }

            val accountReplenishmentDialog = MediaUtils.createQrDialog(qrCodeScreenType, args)
            (it as NavigationHost).showDialog(
                accountReplenishmentDialog,
                DIALOG_TAG,
                null
            )
        }
    }

    /**
     * The screen built by dialogFactory and wrapped by resultMapper is shown through
     * showDialogScreen, whether it is a BaseDialogMarker's dialog or a FragmentMarker's fragment,
     * with a class-based tag and the value 4. A null callback shows nothing, and any other mapper
     * result is ignored.
     */
    override fun handleSubscriptionCallback(subscriptionCallbackType: SubscriptionCallbackType) {
        when (val mapperResult = resultMapper.map(dialogFactory.createDialog(subscriptionCallbackType))) {
            is BaseDialogMarker -> callback?.let {
                showDialogScreen(
                    it as ScreenCallbacks,
                    mapperResult.dialog,
                    screenFragmentTag(mapperResult.dialog::class),
                    4
                )
            }

            is FragmentMarker -> callback?.let {
                showDialogScreen(
                    it as ScreenCallbacks,
                    mapperResult.fragment,
                    screenFragmentTag(mapperResult.fragment::class),
                    4
                )
            }
        }
    }

    /**
     * Payment screens are forwarded unchanged to paymentRouter, which builds and shows them.
     */
    override fun showThankYouPage(successPaymentData: ThankYouPageData, listener: DialogResultListener?) {
        paymentRouter.showThankYouPage(successPaymentData, listener)
    }

    override fun showOrderFailure(error: SubscriptionEvent.OrderResult.Failure, actionHandler: PaymentFailureActionHandler?) {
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
            (it as NavigationHost).showDialog(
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
            (it as VodPlaybackActivity).vodPlaybackFragment?.viewModel?.restartPlayback()
        }
    }


    /**
     * Every dialog this class opens through the host uses the dialog tag, and the keys name the
     * arguments put into dialogs and intents.
     */
    private companion object {
        private const val DIALOG_TAG = "dialog"
        private const val IS_REDIRECT_KEY = "key_navigation"
        private const val IS_INFO_TYPE_KEY = "key_type"
        private const val UNAVAILABLE_CONTENT_TYPE = "Stream limit exceeded"
        private const val ASSET_ID_KEY = "asset_id_key"
        private const val REPLENISHMENT_DIALOG_ARG = "arg_replenishment_dialog"
    }
}
