/*
 * Groups a session id, phone number and Otp for OTP authentication.
 */
package com.ixdezo.android.domain.model.login

data class OtpAuthUserData(
    val sessionId: String,
    val phoneNumber: String,
    val otp: Otp
)
