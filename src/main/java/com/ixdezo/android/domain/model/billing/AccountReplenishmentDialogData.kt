package com.ixdezo.android.domain.model.billing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All fields are optional so the dialog can be built with partial data.
 */
@Parcelize
data class AccountReplenishmentDialogData(
    val balance: String? = null,
    val phoneNumber: String? = null,
    val canShowSubscriptions: Boolean? = null,
    /** The QR replenishment screen's outcome as the players open it: the error text and whether it succeeded. */
    val error: String? = null,
    val success: Boolean? = null
) : Parcelable
