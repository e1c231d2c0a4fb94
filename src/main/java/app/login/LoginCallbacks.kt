package app.login

import com.google.android.gms.internal.measurement.x4_2
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.otp.OtpErrorUi
import events.ToastEvent

/**
 * The login dialog's steps: the screens it opens, its toasts and errors, and the end of a login.
 */
interface LoginCallbacks {

    fun showToast(event: ToastEvent)

    fun openOtpWithMultipleAccounts()

    fun openMobileNumber(savedStateRegistryOwner: x4_2)

    fun showOtpError(otpErrorUi: OtpErrorUi)

    fun openMobileNumberNotConnected()

    fun showRetryDialog()

    fun openFttbInactive()

    fun onLoginSuccess()

    fun openPersonalAccountPassword()

    fun openPromoCode()

    fun openRestorePassword()

    fun openPersonalAccount()

    fun openQrCodeLogin()

    fun openOtp()
}
