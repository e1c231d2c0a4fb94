/*
 * Parcelable wrapper for a balance value kept as a string.
 */
package com.ixdezo.android.domain.model.billing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Balance(val value: String) : Parcelable
