/*
 * Carries an asset's id, title, optional product type and optional purchase flag through an
 * Android Parcel, with writeToParcel and CREATOR agreeing on one field order.
 */
package com.selletix.presentation.tv.packages.api.model

import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.core.model.purchase.ProductType

data class AssetData(
    val id: String,
    val title: String,
    val productType: ProductType? = null,
    val isPurchased: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.title)
        // Each nullable field starts with an int flag, 0 for null and 1 for present; the enum goes
        // by name, so CREATOR's valueOf throws for a name the enum lacks.
        if (this.productType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.productType.name)
        }
        if (this.isPurchased == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // isPurchased = false writes 1 then 0, while null writes only 0.
            dest.writeInt(if (this.isPurchased) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetData> = object : Parcelable.Creator<AssetData> { override fun createFromParcel(parcel: Parcel) = AssetData(parcel.readString()!!, parcel.readString()!!, if (parcel.readInt() == 0) null else ProductType.valueOf(parcel.readString()!!), if (parcel.readInt() != 0) parcel.readInt() != 0 else null); override fun newArray(size: Int) = arrayOfNulls<AssetData>(size) }
    }
}
