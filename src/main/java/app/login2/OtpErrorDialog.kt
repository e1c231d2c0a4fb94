/*
 * A login action that carries the UI model for an OTP error dialog.
 */
package app.login2

import com.selletix.presentation.tv.core.xml.transferred.navigation.login.otp.OtpErrorUi

data class OtpErrorDialog(val otpErrorUi: OtpErrorUi): LoginAction
