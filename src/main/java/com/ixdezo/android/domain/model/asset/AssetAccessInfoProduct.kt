/*
 * Describes one purchasable product for an asset (price, id, type, a flag and an optional
 * remaining time) and parcels it by hand. The nullable price, productType and timeLeft each get a
 * 0/1 presence marker before their value, while productId goes through writeString, which carries
 * null itself. createFromParcel reads the same sequence, so the two methods must stay in step.
 */
package com.ixdezo.android.domain.model.asset

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.menu.service.Price
import tv.oneplusone.core.model.purchase.ProductType

data class AssetAccessInfoProduct(
    var price: Price? = null,
    var productId: String? = null,
    var productType: ProductType? = null,
    var isUpaProduct: Boolean = false,
    var timeLeft: Long? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (price == null) {
            writeInt(0)
        } else {
            writeInt(1)
            price!!.writeToParcel(this, flags)
        }
        writeString(productId)
        if (productType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The enum travels as its name, and ProductType.valueOf on the reading side throws
            // IllegalArgumentException for a name the enum lacks.
            writeString(productType!!.name)
        }
        writeInt(if (isUpaProduct) 1 else 0)
        if (timeLeft == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(timeLeft!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AssetAccessInfoProduct> {
            override fun createFromParcel(source: Parcel): AssetAccessInfoProduct {
                return AssetAccessInfoProduct(
                    if (source.readInt() == 0) {
                        null
                    } else {
                        Price.CREATOR.createFromParcel(source)
                    },
                    source.readString(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        ProductType.valueOf(source.readString()!!)
                    },
                    source.readInt() != 0,
                    if (source.readInt() != 0) {
                        source.readLong()
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<AssetAccessInfoProduct?> = arrayOfNulls(size)
        }
    }
}
