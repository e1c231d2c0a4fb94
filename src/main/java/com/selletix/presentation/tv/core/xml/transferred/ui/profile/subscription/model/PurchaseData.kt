/*
 * Carries a subscription id and an asset id between Android components as a Parcelable;
 * writeToParcel and CREATOR must handle the two strings in the same order.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.model

import android.os.Parcel
import android.os.Parcelable

data class PurchaseData(
    val subscriptionId: String,
    val assetId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subscriptionId)
        parcel.writeString(assetId)
    }

    companion object {

        /**
         * CREATOR reads subscriptionId then assetId, and the !! throws if either was written as
         * null.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseData> = object : Parcelable.Creator<PurchaseData> { override fun createFromParcel(parcel: Parcel) = PurchaseData(parcel.readString()!!, parcel.readString()!!); override fun newArray(size: Int) = arrayOfNulls<PurchaseData>(size) }
    }
}
