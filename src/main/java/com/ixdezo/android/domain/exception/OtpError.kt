/*
 * OTP failures carry no message and no state; each variant is told apart only by its class.
 */
package com.ixdezo.android.domain.exception

sealed class OtpError : Failure(null) {
    class ExceededSmsCount : OtpError()
    class ExceededSmsTime : OtpError()
    class OtpCannotBeGenerated : OtpError()
    class IllegalMsisdnFormatError : OtpError()
    class CpiRejectError : OtpError()
    class CpiFailureError : OtpError()
    class Unknown : OtpError()
}
