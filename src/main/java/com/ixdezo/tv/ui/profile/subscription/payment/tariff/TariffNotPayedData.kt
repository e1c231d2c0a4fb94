/*
 * Carries a tariff's name and balance, both nullable, with a required product id, as a Parcelable.
 */
package com.ixdezo.tv.ui.profile.subscription.payment.tariff

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TariffNotPayedData(val name: String?, val balance: String?, val productId: String) : Parcelable
