/*
 * Wraps one display string as Parcelable, which lets PurchaseTier parcel its nested text fields.
 */
package com.ixdezo.android.domain.model.menu.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchaseTierDisplayText(
    val displayText: String
) : Parcelable
