package login

import app.login.LoginNavigator
import app.login2.ErrorState
import app.login2.LoginAction
import app.login2.LoginByMobileNumber
import app.login2.LoginNavigationTarget
import app.login2.MultipleAccountsDestination
import app.login2.NavigateToLoginEvent
import app.login2.NavigateUp
import app.login2.NoTvPackageDestination
import app.login2.OtpErrorDialog
import app.login2.OtpNavigationEvent
import app.login2.QrCodeLoginDestination
import app.login2.ResultState
import app.login2.ThankState
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastNavigationData
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastType
import com.selletix.presentation.tv.core.xml.transferred.base.crashhelper.CrashHelper
import dispatch.NavigationCallbacks
import events.ToastEvent

/**
 * The login flow's navigator for home, adult content and promo code logins: AuthNavigationHolder
 * hands it the login actions, the tips and the end of the flow. Each action opens the screen that
 * LoginNavigator opens for it.
 */
open class LoginView(crashHelper: CrashHelper) : LoginNavigator(crashHelper) {

    fun navigateTo(destination: LoginAction) {
        when (destination) {
            is LoginByMobileNumber -> openMobileNumber(destination.typeTransaction)
            is OtpErrorDialog -> showOtpError(destination.otpErrorUi)
            MultipleAccountsDestination -> openOtpWithMultipleAccounts()
            QrCodeLoginDestination -> openQrCodeLogin()
            NoTvPackageDestination -> openMobileNumberNotConnected()
            LoginNavigationTarget.SubscriberInactive -> openFttbInactive()
            OtpNavigationEvent -> openOtp()
            NavigateToLoginEvent -> onLoginSuccess()
            NavigateUp -> (pendingData as NavigationCallbacks?)?.finishFlow()
        }
    }

    /** A thanks tip after a login step that succeeded, an error tip after one that failed. */
    fun showTips(tips: ResultState) {
        val toastType = when (tips) {
            ThankState -> ToastType.ThankType
            ErrorState -> ToastType.ErrorType
        }
        showToast(ToastEvent(ToastNavigationData(toastType = toastType)))
    }

    /** Leaves the login flow for the home screen through the host. */
    fun showHomeFragment() {
        onLoginSuccess()
    }
}
