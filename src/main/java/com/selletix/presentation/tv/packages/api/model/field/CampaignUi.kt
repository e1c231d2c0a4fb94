/*
 * Parcels a campaign's id, price and four text fields, reading them back in the exact order they
 * were written.
 */
package com.selletix.presentation.tv.packages.api.model.field

import android.os.Parcel
import android.os.Parcelable

data class CampaignUi(
    val id: String,
    val price: PriceUi,
    val destinationPrice: String,
    val miniCardOfferText: String,
    val bannerUrl: String,
    val promoDetails: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id);
        // The price is written inline as its int amount and currency string with no presence flag,
        // so CREATOR reads it through PriceUi.CREATOR between the id and destinationPrice.
        this.price.writeToParcel(dest, flags);
        dest.writeString(this.destinationPrice);
        dest.writeString(this.miniCardOfferText);
        dest.writeString(this.bannerUrl);
        dest.writeString(this.promoDetails);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignUi> = object : Parcelable.Creator<CampaignUi> { override fun createFromParcel(parcel: Parcel) = CampaignUi(parcel.readString()!!, PriceUi.CREATOR.createFromParcel(parcel), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!); override fun newArray(size: Int) = arrayOfNulls<CampaignUi>(size) }

    }
}
