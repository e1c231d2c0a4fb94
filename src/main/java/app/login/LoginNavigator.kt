/*
 * Abstract LoginCallbacks implementation that routes each login step to one of two targets.
 * Screens opened as bottom sheets go through the LoginDialog in navigator, each with a fixed tag,
 * and do nothing while navigator is null. Toasts, dialogs, success navigation and the promo-code
 * launch go through pendingData from BaseNavigator, cast to NavigationCallbacks. pendingData must
 * be null or of that type, since any other value makes the cast throw ClassCastException.
 */
package app.login

import app.navigation2.BaseNavigator
import app.otp.dialog.OtpErrorDialog
import events.ToastEvent
import androidx.core.os.bundleOf
import com.google.android.gms.internal.measurement.x4_2
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastNavigationData
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastType
import com.selletix.presentation.tv.core.xml.transferred.base.crashhelper.CrashHelper
import com.selletix.presentation.tv.core.xml.transferred.navigation.NavigationActionType
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.otp.OtpErrorUi
import com.selletix.presentation.tv.core.xml.transferred.ui.result.ActivityResultContractsType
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
import dispatch.BaseViewModel
import dispatch.DefaultUriSource.INSTANCE as DefaultUriSource
import dispatch.NavigationCallbacks
import dispatch.NavigationCallbacks as NavigationHost
import tv.login.LoginDialog

abstract class LoginNavigator(
    crashHelper: CrashHelper
) : BaseNavigator(crashHelper), LoginCallbacks {

    /**
     * Set from outside; while it is null, every bottom-sheet method here does nothing and
     * showOtpError skips as well.
     */
    var navigator: LoginDialog? = null

    override fun showToast(event: ToastEvent) {
        // The as cast binds tighter than ?:, so only pendingData is cast, and it is used only when
        // navigator is null.
        val callbacks = navigator
            ?: pendingData as NavigationCallbacks?
        when ((event.data as ToastNavigationData).toastType) {
            ToastType.ErrorType -> callbacks?.registerCallback(event)
            ToastType.NotificationType -> callbacks?.registerCallback(event)
            ToastType.InformationType -> callbacks?.registerCallback(event)
            is ToastType.ProfileType -> callbacks?.registerCallback(event)
            ToastType.ThankType -> callbacks?.registerCallback(event)
            is ToastType.WithLinkType -> callbacks?.registerCallback(event)
            ToastType.EmptyType -> Unit
        }
    }

    override fun openOtpWithMultipleAccounts() {
        navigator?.showBottomSheet(
            OtpWithMultipleAccountsFragment(),
            tag = "OTP_WITH_MULTIPLE_ACCOUNT_TAG", DefaultUriSource
        )
    }

    /**
     * A BaseViewModel owner gets no sheet: two back presses are dispatched on its back-press
     * dispatcher, and navigator is not touched. Any other owner is passed as the third argument of
     * showBottomSheet in place of DefaultUriSource.
     */
    override fun openMobileNumber(savedStateRegistryOwner: x4_2) {
        if (savedStateRegistryOwner !is BaseViewModel) {
            navigator?.showBottomSheet(
                MobileNumberFragment(),
                tag = "ENTER_MOBILE_NUMBER_FRAGMENT_TAG",
                savedStateRegistryOwner
            )
            return
        }
        savedStateRegistryOwner.backPressDispatcher.onBackPressed()
        savedStateRegistryOwner.backPressDispatcher.onBackPressed()
    }

    override fun showOtpError(otpErrorUi: OtpErrorUi) {
        // navigator only gates this call; the dialog itself opens through pendingData. otpErrorUi
        // goes into the dialog arguments under OTP_ERROR_ARG_MODEL, so its type must be one that
        // bundleOf accepts, or bundleOf throws.
        if (navigator != null) {
            (pendingData as NavigationHost?)?.openCategory(OtpErrorDialog().apply {
                arguments = bundleOf("OTP_ERROR_ARG_MODEL" to otpErrorUi)
            }, "OTP_ERROR_DIALOG_TAG")
        }
    }

    override fun openMobileNumberNotConnected() {
        navigator?.showBottomSheet(
            MobileNumberNotConnectedFragment(),
            tag = "PERSONAL_NOT_CONNECTED_FRAGMENT_TAG", DefaultUriSource
        )
    }

    /**
     * Uses only pendingData, like onLoginSuccess and openPromoCode, so it runs even while
     * navigator is null.
     */
    override fun showRetryDialog() {
        (pendingData as NavigationHost?)?.showRetryDialog(
            AuthRetryErrorRightSideDialog()
        )
    }

    override fun openFttbInactive() {
        navigator?.showBottomSheet(
            FttbInactiveFragment(),
            tag = "FTTB_INACTIVE_FRAGMENT_TAG", DefaultUriSource
        )
    }

    override fun onLoginSuccess() {
        (pendingData as NavigationHost?)?.navigateTo(
            NavigationActionType.SuccessLoginAction
        )
    }

    override fun openPersonalAccountPassword() {
        navigator?.showBottomSheet(
            PersonalAccountPasswordFragment(),
            tag = "PERSONAL_ACCOUNT_PASSWORD_FRAGMENT_TAG", DefaultUriSource
        )
    }

    override fun openPromoCode() {
        (pendingData as NavigationHost?)?.launchForResult(
            ToastEvent(Unit),
            ActivityResultContractsType.PromoCode
        )
    }

    override fun openRestorePassword() {
        navigator?.showBottomSheet(
            ForgotPasswordFragment(),
            tag = "RESTORE_PASSWORD_FRAGMENT_TAG", DefaultUriSource
        )
    }

    override fun openPersonalAccount() {
        navigator?.showBottomSheet(
            PersonalAccountFragment(),
            tag = "PERSONAL_ACCOUNT_FRAGMENT_TAG", DefaultUriSource
        )
    }

    override fun openQrCodeLogin() {
        navigator?.showBottomSheet(
            QrCodeLoginFragment(),
            tag = "QR_CODE_SIGN_IN_FRAGMENT_TAG", DefaultUriSource
        )
    }

    override fun openOtp() {
        navigator?.showBottomSheet(
            OtpFragment(),
            tag = "OTP_FRAGMENT_TAG", DefaultUriSource
        )
    }
}
