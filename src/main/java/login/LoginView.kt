package login

import app.login.LoginNavigator
import app.login2.LoginAction
import app.login2.LoginByMobileNumber
import app.login2.LoginNavigationTarget
import app.login2.LoginTransaction
import app.login2.MultipleAccountsDestination
import app.login2.NavigateToLoginEvent
import app.login2.NavigateUp
import app.login2.NoTvPackageDestination
import app.login2.OtpNavigationEvent
import app.login2.PasswordNavigationEvent
import app.login2.QrCodeLoginDestination
import app.login2.ResultState
import app.login2.ThankState
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastNavigationData
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastType
import com.selletix.presentation.tv.core.xml.transferred.base.crashhelper.CrashHelper
import com.selletix.presentation.tv.core.xml.transferred.navigation.NavigationActionType
import dispatch.DefaultUriSource.INSTANCE as DefaultUriSource
import dispatch.NavigationCallbacks as NavigationHost
import events.ToastEvent

/**
 * The login navigator of the home screen: the auth navigation holder hands it the login flow's
 * destinations and tips, and it opens the matching login screen on the attached host.
 */
class LoginView(crashHelper: CrashHelper) : LoginNavigator(crashHelper) {

    fun navigateTo(destination: LoginAction) {
        when (destination) {
            is LoginByMobileNumber -> openMobileNumber(destination.typeTransaction)
            LoginTransaction -> openPersonalAccount()
            OtpNavigationEvent -> openOtp()
            PasswordNavigationEvent -> openRestorePassword()
            QrCodeLoginDestination -> openQrCodeLogin()
            MultipleAccountsDestination -> openOtpWithMultipleAccounts()
            NoTvPackageDestination -> openMobileNumberNotConnected()
            LoginNavigationTarget.SubscriberInactive -> openFttbInactive()
            is app.login2.OtpErrorDialog -> showOtpError(destination.otpErrorUi)
            NavigateUp -> navigator?.contentFragmentManager()?.popBackStack()
            NavigateToLoginEvent -> openMobileNumber(DefaultUriSource)
            else -> Unit
        }
    }

    /** A thank-you or error tip shows as a toast of that type. */
    fun showTips(tips: ResultState) {
        val toastType = if (tips == ThankState) ToastType.ThankType else ToastType.ErrorType
        showToast(ToastEvent(ToastNavigationData(toastType = toastType)))
    }

    /** Leaves the login flow for the home screen through the attached host. */
    fun showHomeFragment() {
        (pendingData as NavigationHost?)?.navigateTo(NavigationActionType.SuccessLoginAction)
    }
}
