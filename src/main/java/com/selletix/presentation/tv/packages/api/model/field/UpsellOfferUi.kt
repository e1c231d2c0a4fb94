/*
 * Carries an upsell offer's id, texts, price and two optional parts, and flattens them into an
 * Android Parcel and back. writeToParcel lays the fields out in a fixed order, and the Parcel
 * constructor reads them back in that same order, so the two must change together. Each optional
 * part is preceded by an int flag: 1 means the nested object follows, and 0 means nothing follows.
 */
package com.selletix.presentation.tv.packages.api.model.field

import android.os.Parcel
import android.os.Parcelable

data class UpsellOfferUi(
    val bundleProductId: String,
    val name: String,
    val description: String,
    val price: PriceUi,
    val tier: PurchaseTierUi?,
    val packageCardDisplayInfo: PackageCardDisplayInfoUi?
) : Parcelable {

    /**
     * Throws if any of the three leading strings was written as null. A flag other than 1 gives
     * null without reading anything more for that field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        price = PriceUi.CREATOR.createFromParcel(parcel),
        tier = parcel.readInt().takeIf { it == 1 }?.let { PurchaseTierUi.CREATOR.createFromParcel(parcel) },
        packageCardDisplayInfo = parcel.readInt().takeIf { it == 1 }?.let { PackageCardDisplayInfoUi.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bundleProductId)
        dest.writeString(name)
        dest.writeString(description)
        price.writeToParcel(dest, flags)
        if (tier != null) {
            dest.writeInt(1)
            tier.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (packageCardDisplayInfo != null) {
            dest.writeInt(1)
            packageCardDisplayInfo.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UpsellOfferUi> {
        override fun createFromParcel(parcel: Parcel): UpsellOfferUi = UpsellOfferUi(parcel)

        override fun newArray(size: Int): Array<UpsellOfferUi?> = arrayOfNulls(size)
    }
}
