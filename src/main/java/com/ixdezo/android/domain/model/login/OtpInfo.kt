/*
 * Pairs a session string with whether an OTP has been requested.
 */
package com.ixdezo.android.domain.model.login

data class OtpInfo(val session: String, val isOtpRequested: Boolean)
