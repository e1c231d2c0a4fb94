/*
 * Parcelable data for an unpaid tariff, so it can travel in Android bundles.
 */
package com.selletix.presentation.tv.packages.core.subscription.payment.tariff.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TariffNotPayedData(
    val name: String?,
    val balance: String?,
    val productId: String
) : Parcelable
