/*
 * A closed set of six singleton error cases that can be passed as one Parcelable value and handled
 * exhaustively in a when expression.
 */
package com.selletix.presentation.tv.core.xml.transferred.navigation.login.otp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class OtpErrorTypeUi : Parcelable {
    @Parcelize
    data object CpiFailureError : OtpErrorTypeUi()

    @Parcelize
    data object CpiRejectError : OtpErrorTypeUi()

    @Parcelize
    data object ExceededSmsCount : OtpErrorTypeUi()

    @Parcelize
    data object ExceededSmsTime : OtpErrorTypeUi()

    @Parcelize
    data object IllegalMsisdnFormatError : OtpErrorTypeUi()

    /**
     * As a data object, each case equals only itself, and its toString is the bare name.
     */
    @Parcelize
    data object None : OtpErrorTypeUi()
}
