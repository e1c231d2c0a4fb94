package com.selletix.presentation.tv.core.xml.transferred.navigation.login.otp

import functions.Action
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtpErrorUi(
    val error: OtpErrorTypeUi,
    val onAction: Action,
    val onClose: Action
) : Parcelable
