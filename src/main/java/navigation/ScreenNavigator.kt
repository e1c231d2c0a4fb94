package navigation

import com.google.android.gms.internal.measurement.x4_2
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.otp.OtpErrorUi

/**
 * Opens the login screens (QR code, mobile number, OTP, personal account) and the promo code.
 */
interface ScreenNavigator {

    fun openPromoCode()

    fun openQrCodeLogin()

    fun openMobileNumber(sharedViewController: x4_2?)

    fun openPersonalAccount()

    fun openPersonalAccountPassword()

    fun openRestorePassword()

    fun openOtp()

    fun openOtpMultipleAccounts()

    fun showOtpError(otpErrorModel: OtpErrorUi?)

    fun openMobileNumberNotConnected()

    fun openFttbInactive()

    fun openLoginSuccess()
}
