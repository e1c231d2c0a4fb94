/*
 * Carries whether an asset is available plus an optional offered product and an optional purchased
 * product, and flattens them into an Android Parcel by hand. writeToParcel writes the availability
 * flag as an int, then for each product a 0/1 presence marker followed, when 1, by that product's
 * own fields. createFromParcel reads back in exactly that order, so adding or reordering fields
 * means changing both methods together.
 */
package com.ixdezo.android.domain.model.asset

import android.os.Parcel
import android.os.Parcelable

data class AssetAccessInfo(
    var available: Boolean = false,
    var availableProduct: AssetAccessInfoProduct? = null,
    var purchasedProduct: AssetAccessInfoProduct? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(if (available) 1 else 0)
        // A lone 0 marker with no body stands for null, and the reader checks it before calling
        // AssetAccessInfoProduct.CREATOR.
        if (availableProduct == null) {
            writeInt(0)
        } else {
            writeInt(1)
            availableProduct!!.writeToParcel(this, flags)
        }
        if (purchasedProduct == null) {
            writeInt(0)
        } else {
            writeInt(1)
            purchasedProduct!!.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AssetAccessInfo> {
            override fun createFromParcel(source: Parcel): AssetAccessInfo {
                return AssetAccessInfo(
                    source.readInt() != 0,
                    if (source.readInt() == 0) {
                        null
                    } else {
                        AssetAccessInfoProduct.CREATOR.createFromParcel(source)
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        AssetAccessInfoProduct.CREATOR.createFromParcel(source)
                    }
                )
            }

            override fun newArray(size: Int): Array<AssetAccessInfo?> = arrayOfNulls(size)
        }

        /**
         * Shared default instance with available false and both products null.
         */
        val Empty = AssetAccessInfo()
    }
}
