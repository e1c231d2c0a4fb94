/*
 * Holds a named tier with four optional display texts, and Parcelize generates the Parcelable code
 * so the tier can be put in a Bundle.
 */
package com.ixdezo.android.domain.model.menu.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchaseTier(
    val name: String,
    val quality: PurchaseTierDisplayText?,
    val catchUp: PurchaseTierDisplayText?,
    val limits: PurchaseTierDisplayText?,
    val ads: PurchaseTierDisplayText?
) : Parcelable
