/*
 * Routes the app's navigation requests to the screen that currently holds the navigator, which
 * BaseNavigator keeps as pendingData. Each call builds a destination, such as a bottom-sheet
 * fragment, a dialog or a ToastEvent carrying extras with a result contract type. It then hands
 * that destination to the holder through the private cast helpers at the end of the class. While
 * pendingData is null, nearly every call does nothing. The exceptions are openContent, which still
 * records analytics, and openMobileNumber's back-press branch, which does not use the holder.
 */
package app.tv.navigation

import android.content.Context
import android.content.res.Configuration
import app.splash.SplashRunnable
import com.ixdezo.tv.ui.splashscreen.SplashActivity
import androidx.core.os.bundleOf
import com.google.android.gms.internal.measurement.x4_2
import com.selletix.presentation.tv.core.xml.transferred.analytics.firebase.PlayEventOrigin
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.AnalyticsNavigationEventListener
import com.selletix.presentation.tv.core.xml.transferred.analytics.model.AnalyticsNavigationInfoModel
import com.selletix.presentation.tv.core.xml.transferred.base.crashhelper.CrashHelper
import com.selletix.presentation.tv.core.xml.transferred.navigation.NavigationActionType
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.LoginNavigatorType
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.otp.OtpErrorUi
import com.selletix.presentation.tv.core.xml.transferred.navigation.restore.RestoreIntent
import com.selletix.presentation.tv.core.xml.transferred.ui.result.ActivityResultContractsType
import com.selletix.presentation.tv.playback.api.model.PlaybackData
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.tv.ui.auth.login.dialog.retry.AuthRetryErrorRightSideDialog
import com.ixdezo.tv.ui.auth.login.fragment.inactive_fttb.FttbInactiveFragment
import com.ixdezo.tv.ui.auth.login.fragment.mobile_number.MobileNumberFragment
import com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected.MobileNumberNotConnectedFragment
import com.ixdezo.tv.ui.auth.login.fragment.otp.OtpFragment
import com.ixdezo.tv.ui.auth.login.fragment.otp_multiple_account.OtpWithMultipleAccountsFragment
import com.ixdezo.tv.ui.auth.login.fragment.personal_account.PersonalAccountFragment
import com.ixdezo.tv.ui.auth.login.fragment.personal_account.password.PersonalAccountPasswordFragment
import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.QrCodeLoginFragment
import com.ixdezo.tv.ui.auth.login.fragment.restore.ForgotPasswordFragment
import app.version.Unit
import dispatch.AlternateUriSource.INSTANCE as AlternateUriSource
import dispatch.BaseViewModel
import dispatch.DefaultUriSource.INSTANCE as DefaultUriSource
import events.ToastEvent
import app.fragments.FragmentFactory
import app.vast.model.navigationTypeLocation
import app.navigation2.BaseNavigator
import androidx.fragment.app.Fragment
import app.dialog.BaseLifecycleLoggingFragment
import dispatch.NavigationCallbacks
import app.otp.dialog.OtpErrorDialog
import live.playback.LivePlaybackData
import live.playback.NavigationHub
import navigation.NavigationEventDataHolder

/**
 * crashHelper goes only to BaseNavigator. analyticsListener and navigationTracker are used only by
 * openContent.
 */
class NavigationController(
    val fragmentFactory: FragmentFactory,
    crashHelper: CrashHelper,
    val analyticsListener: AnalyticsNavigationEventListener,
    val navigationTracker: NavigationEventDataHolder
) : BaseNavigator(crashHelper), NavigationHub {

    /**
     * The splash activity's next step once the app is initialized: on the main thread, applies the
     * app language to the activity (through its createConfigurationContext) and shows the splash
     * fragment, which runs the start-up checks and then moves on to MainActivity. Does nothing
     * once the activity is closing.
     */
    @Suppress("UNUSED_PARAMETER")
    fun openNextScreen(activity: SplashActivity, createConfigurationContext: (Configuration) -> Context) {
        // runOnUiThread runs the block at once when already on the main thread and otherwise posts
        // it. The finishing/destroyed check therefore happens when the block runs, not when
        // openNextScreen is called.
        activity.runOnUiThread {
            if (!activity.isFinishing && !activity.isDestroyed) {
                SplashRunnable(activity, 0).run()
            }
        }
    }

    override fun openContent(
        id: String,
        contentGroupName: String?,
        position: Int,
        navigateToProductCatalog: Boolean,
        isPremium: Boolean,
        contentGroupType: ContentGroup.Type,
        isPromoted: Boolean
    ) {

        // One navigation type is derived from the premium flag, group type and promotion flag. It
        // goes into both the fragment arguments and the analytics model, so both report the same
        // location.
        val navigationInfoType = navigationTypeLocation(isPremium, contentGroupType, isPromoted)
        val groupTypeName = contentGroupType.name
        val asset = FragmentFactory.createShowMoreFragment(
            id, contentGroupName, position, navigateToProductCatalog, groupTypeName, navigationInfoType
        )
        // pageLabel falls back to an empty string when the group name is null. areaId is always
        // empty here.
        val model = AnalyticsNavigationInfoModel(
            navigationTypeLocation = navigationInfoType,
            pageLabel = contentGroupName ?: "",
            contentGroupId = id,
            areaId = "",
        )
        // Tracking and analytics run before the sheet is shown and regardless of pendingData, so
        // the navigation is recorded even when no sheet appears.
        navigationTracker.trackNavigation(model)
        analyticsListener.onNavigationInfo(model)
        // The sheet is tagged with the fragment's own instanceTag and uses AlternateUriSource, as
        // openLogin does. The fixed-tag sheets below use DefaultUriSource instead.
        pendingData?.showBottomSheet(asset, asset.instanceTag, AlternateUriSource)
    }

    override fun openPlayer(liveData: LivePlaybackData, origin: PlayEventOrigin?, contentArea: ContentArea?) {
        // Sends the live channel fields as key/value pairs under fixed string keys with the
        // BannerLive contract. origin may be null and is passed as it is.
        pendingData?.launchForResult(
            ToastEvent(
                listOf(
                    "live_channel_id" to liveData.id,
                    "content_group_name" to liveData.groupName,
                    "content_group_id" to liveData.groupId,
                    "key_start_page" to liveData.isStartPage,
                    "start_over_initial" to liveData.isStartOverInitial,
                    "player_origin_analytics" to origin
                )
            ),
            ActivityResultContractsType.BannerLive
        )
    }

    fun showPlayerAsBottomSheet(playbackData: PlaybackData) {
        // Uses the same Play contract as openHome, but carries the given playback data instead of
        // PlaybackData.EMPTY.
        pendingData?.launchForResult(ToastEvent(playbackData), ActivityResultContractsType.Play)
    }

    fun openSubscription(subscriptionId: String?, isPromo: Boolean) {
        // need_restore_fragment is always true and subscription_asset_id is always empty here.
        // subscriptionId may be null.
        pendingData?.launchForResult(
            ToastEvent(
                listOf(
                    "need_restore_fragment" to true,
                    "subscription_id" to subscriptionId,
                    "subscription_asset_id" to "",
                    "subscription_is_promo" to isPromo
                )
            ),
            ActivityResultContractsType.BannerSubscription
        )
    }

    override fun openDetails(event: ToastEvent?) {
        // Unlike the launch calls, this hands the event, which may be null, to the holder's
        // registerCallback.
        pendingData?.registerCallback(event)
    }

    override fun openPromoCode() {
        // The payload is the Unit imported from app.version, which shadows Kotlin's Unit in this
        // file.
        pendingData?.launchForResult(ToastEvent(Unit), ActivityResultContractsType.PromoCode)
    }

    override fun openHome() {
        // Home is reached by launching the Play contract with empty playback data.
        pendingData?.launchForResult(ToastEvent(PlaybackData.EMPTY), ActivityResultContractsType.Play)
    }

    override fun openLogin(loginType: LoginNavigatorType, restoreIntent: RestoreIntent?) {
        // loginType decides which fragment is built. The sheet is then tagged with that fragment's
        // logTag.
        val chooseAuthTypeDestination = FragmentFactory.createChooseAuthTypeFragment(loginType)
        pendingData?.showBottomSheet(chooseAuthTypeDestination, chooseAuthTypeDestination.logTag, AlternateUriSource)
    }

    override fun openQrCodeLogin() {
        // This and the similar calls below each show a fresh fragment instance under a constant
        // tag with DefaultUriSource.
        pendingData?.showBottomSheet(QrCodeLoginFragment(), "QR_CODE_SIGN_IN_FRAGMENT_TAG", DefaultUriSource)
    }

    override fun openMobileNumber(sharedViewController: x4_2?) {
        // When the shared controller is a BaseViewModel, no sheet is opened. Instead, its
        // back-press dispatcher fires twice, taking two back steps.
        if (sharedViewController is BaseViewModel) {
            val backPressDispatcher = sharedViewController.backPressDispatcher
            backPressDispatcher.onBackPressed()
            backPressDispatcher.onBackPressed()
        } else {
            // Here the shared controller itself is passed as the callback, so a null controller
            // gives a null callback.
            pendingData?.showBottomSheet(MobileNumberFragment(), "ENTER_MOBILE_NUMBER_FRAGMENT_TAG", sharedViewController)
        }
    }

    override fun openPersonalAccount() {
        pendingData?.showBottomSheet(PersonalAccountFragment(), "PERSONAL_ACCOUNT_FRAGMENT_TAG", DefaultUriSource)
    }

    override fun openPersonalAccountPassword() {
        pendingData?.showBottomSheet(PersonalAccountPasswordFragment(), "PERSONAL_ACCOUNT_PASSWORD_FRAGMENT_TAG", DefaultUriSource)
    }

    override fun openRestorePassword() {
        pendingData?.showBottomSheet(ForgotPasswordFragment(), "RESTORE_PASSWORD_FRAGMENT_TAG", DefaultUriSource)
    }

    override fun openOtp() {
        pendingData?.showBottomSheet(OtpFragment(), "OTP_FRAGMENT_TAG", DefaultUriSource)
    }

    override fun openOtpMultipleAccounts() {
        pendingData?.showBottomSheet(OtpWithMultipleAccountsFragment(), "OTP_WITH_MULTIPLE_ACCOUNT_TAG", DefaultUriSource)
    }

    override fun showOtpError(otpErrorModel: OtpErrorUi?) {
        // The dialog is built only when pendingData is set. The error model, which may be null,
        // goes into its arguments under OTP_ERROR_ARG_MODEL.
        pendingData?.let { viewModel ->
            viewModel.openCategory(OtpErrorDialog().apply {
                arguments = bundleOf("OTP_ERROR_ARG_MODEL" to otpErrorModel)
            }, "OTP_ERROR_DIALOG_TAG")
        }
    }

    override fun openMobileNumberNotConnected() {
        pendingData?.showBottomSheet(MobileNumberNotConnectedFragment(), "PERSONAL_NOT_CONNECTED_FRAGMENT_TAG", DefaultUriSource)
    }

    override fun openFttbInactive() {
        pendingData?.showBottomSheet(FttbInactiveFragment(), "FTTB_INACTIVE_FRAGMENT_TAG", DefaultUriSource)
    }

    override fun openLoginSuccess() {
        // Login success is sent as a navigation action rather than as a new screen.
        pendingData?.navigateTo(NavigationActionType.SuccessLoginAction)
    }

    override fun goBack() {
        // Shows a new auth retry error dialog through the holder.
        pendingData?.showRetryDialog(AuthRetryErrorRightSideDialog())
    }

    /*
     * BaseNavigator keeps the screen that took a navigator (pendingData) as Any: the promo code
     * activity and the playback activities take theirs too. The screen that takes this one
     * (MainFragment) is a NavigationCallbacks, and the calls above reach it through these.
     */
    private fun Any.showBottomSheet(sheet: Fragment, tag: String?, callback: x4_2?) =
        (this as NavigationCallbacks).showBottomSheet(sheet, tag, callback)

    /**
     * Each helper repeats the cast, so a non-null holder that is not a NavigationCallbacks throws
     * ClassCastException on the first call.
     */
    private fun Any.launchForResult(event: ToastEvent?, type: ActivityResultContractsType) =
        (this as NavigationCallbacks).launchForResult(event, type)

    private fun Any.registerCallback(event: ToastEvent?) = (this as NavigationCallbacks).registerCallback(event)

    private fun Any.openCategory(source: BaseLifecycleLoggingFragment, tag: String) =
        (this as NavigationCallbacks).openCategory(source, tag)

    private fun Any.navigateTo(action: NavigationActionType) = (this as NavigationCallbacks).navigateTo(action)

    private fun Any.showRetryDialog(dialog: AuthRetryErrorRightSideDialog) =
        (this as NavigationCallbacks).showRetryDialog(dialog)
}
