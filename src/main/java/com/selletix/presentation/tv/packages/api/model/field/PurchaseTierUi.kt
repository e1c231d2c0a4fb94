/*
 * Parcels a purchase tier's name and four optional display texts, each text written as a flag int
 * and, when present, the nested PurchaseTierDisplayTextUi string. CREATOR repeats the same check
 * four times and relies on left-to-right argument evaluation to pair each read with quality,
 * catchUp, limits and ads in turn.
 */
package com.selletix.presentation.tv.packages.api.model.field

import android.os.Parcel
import android.os.Parcelable

data class PurchaseTierUi(
    val name: String,
    val quality: PurchaseTierDisplayTextUi?,
    val catchUp: PurchaseTierDisplayTextUi?,
    val limits: PurchaseTierDisplayTextUi?,
    val ads: PurchaseTierDisplayTextUi?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name);
        // With only catchUp set, the parcel holds name, 0, 1, the catchUp text, 0, 0; reordering
        // these blocks without changing CREATOR would shift every later field.
        if (this.quality == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1);
            this.quality.writeToParcel(dest, flags);
        }
        if (this.catchUp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1);
            this.catchUp.writeToParcel(dest, flags);
        }
        if (this.limits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1);
            this.limits.writeToParcel(dest, flags);
        }
        if (this.ads == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1);
            this.ads.writeToParcel(dest, flags);
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseTierUi> = object : Parcelable.Creator<PurchaseTierUi> { override fun createFromParcel(parcel: Parcel) = PurchaseTierUi(parcel.readString()!!, if (parcel.readInt() == 0) null else PurchaseTierDisplayTextUi.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else PurchaseTierDisplayTextUi.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else PurchaseTierDisplayTextUi.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else PurchaseTierDisplayTextUi.CREATOR.createFromParcel(parcel)); override fun newArray(size: Int) = arrayOfNulls<PurchaseTierUi>(size) }

    }
}
