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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.login2.OtpErrorDialog
import app.tv.navigation.NavigationController
import app.tv.support.AppHelpers

/**
 * The login navigator of the home screen: the auth navigation holder hands it the login flow's
 * destinations and tips, and it opens the matching login screen on the attached host. Without a
 * login dialog (the playback screens' host) the screens open on the home's host through the
 * home's navigator.
 */
class LoginView(crashHelper: CrashHelper, private val homeNavigator: NavigationController) : LoginNavigator(crashHelper) {

    fun navigateTo(destination: LoginAction) = navigateTo(destination, this)

    /**
     * Opens the destination's screen in the login dialog registered on [target] (a player's navigator, for the current
     * login type), or over the home while none is.
     */
    fun navigateTo(destination: LoginAction, target: LoginNavigator): Unit = with(target) {
        if (navigator == null) return navigateOnHome(destination)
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
            // As on the home, the account screen saved its name and steps back: the password screen takes its place.
            NavigateUp -> {
                navigator?.contentFragmentManager()?.popBackStack()
                openPersonalAccountPassword()
            }
            NavigateToLoginEvent -> openMobileNumber(DefaultUriSource)
            else -> Unit
        }
    }

    /** A thank-you or error tip shows as a toast of that type. */
    fun showTips(tips: ResultState) {
        val toastType = if (tips == ThankState) ToastType.ThankType else ToastType.ErrorType
        showToast(ToastEvent(ToastNavigationData(toastType = toastType)))
    }

    /** Opens the destination's login screen over the home, on the host the home's navigator is attached to. */
    private fun navigateOnHome(destination: LoginAction) {
        pendingData = homeNavigator.pendingData
        when (destination) {
            is LoginByMobileNumber -> homeNavigator.openMobileNumber(destination.typeTransaction)
            NavigateToLoginEvent -> homeNavigator.openMobileNumber(DefaultUriSource)
            LoginTransaction -> homeNavigator.openPersonalAccount()
            // The account screen saved its name and steps back: the password screen takes its place.
            NavigateUp -> {
                (pendingData as? Fragment)?.childFragmentManager?.popBackStack()
                homeNavigator.openPersonalAccountPassword()
            }
            OtpNavigationEvent -> homeNavigator.openOtp()
            PasswordNavigationEvent -> homeNavigator.openRestorePassword()
            QrCodeLoginDestination -> homeNavigator.openQrCodeLogin()
            MultipleAccountsDestination -> homeNavigator.openOtpMultipleAccounts()
            NoTvPackageDestination -> homeNavigator.openMobileNumberNotConnected()
            LoginNavigationTarget.SubscriberInactive -> homeNavigator.openFttbInactive()
            is OtpErrorDialog -> homeNavigator.showOtpError(destination.otpErrorUi)
            else -> Unit
        }
    }

    /** Leaves the login flow for the home screen through the attached host. */
    fun showHomeFragment() {
        // On the home, the login screens opened over it close, from the first one on, and a new
        // home takes the old one's place, with the account's menu and its first area.
        if (navigator == null) (pendingData as? Fragment)?.childFragmentManager?.let { manager ->
            manager.fragments.firstOrNull { it.javaClass.name.contains(".ui.auth.login.") }?.tag
                ?.let { manager.popBackStack(it, FragmentManager.POP_BACK_STACK_INCLUSIVE) }
            AppHelpers.showHomeWithDefaults(homeNavigator, emptyList<Any?>(), 2)
            return
        }
        (pendingData as NavigationHost?)?.navigateTo(NavigationActionType.SuccessLoginAction)
    }
}
