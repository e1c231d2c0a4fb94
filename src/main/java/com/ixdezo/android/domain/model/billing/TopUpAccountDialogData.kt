package com.ixdezo.android.domain.model.billing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the top-up QR screen shows: the sum the account still needs, empty when unknown. */
@Parcelize
data class TopUpAccountDialogData(
    val requiredSum: String
) : Parcelable
