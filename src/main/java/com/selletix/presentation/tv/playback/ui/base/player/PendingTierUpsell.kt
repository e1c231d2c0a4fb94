/*
 * Lets a pending upsell travel in a Parcel by writing asset id, criteria name and target quality,
 * which CREATOR reads back in that same order.
 */
package com.selletix.presentation.tv.playback.ui.base.player

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.payment.api.tiers.TierUpsellCriteriaUi

/**
 * Parcelable holder for a pending tier upsell from the playback flow.
 */
data class PendingTierUpsell(
    val assetId: String,
    val criteria: TierUpsellCriteriaUi,
    val targetQuality: String?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(assetId)
        // Stored by enum name; reading an unrecognized name makes valueOf throw.
        dest.writeString(criteria.name)
        dest.writeString(targetQuality)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField makes CREATOR a static field, as Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PendingTierUpsell> = object : Parcelable.Creator<PendingTierUpsell> { override fun createFromParcel(parcel: Parcel) = PendingTierUpsell(parcel.readString()!!, TierUpsellCriteriaUi.valueOf(parcel.readString()!!), parcel.readString()); override fun newArray(size: Int) = arrayOfNulls<PendingTierUpsell>(size) }
    }
}
