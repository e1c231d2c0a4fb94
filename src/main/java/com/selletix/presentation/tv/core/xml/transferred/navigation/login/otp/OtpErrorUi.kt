/*
 * Bundles one error case with two no-argument callbacks, onAction and onClose, into one Parcelable
 * value.
 */
package com.selletix.presentation.tv.core.xml.transferred.navigation.login.otp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtpErrorUi(
    val error: OtpErrorTypeUi,
    val onAction: Function0<Any?>,
    val onClose: Function0<Any?>
) : Parcelable
