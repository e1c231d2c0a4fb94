/*
 * Models a promotional order. It implements Order with fixed promo values and makes itself
 * Parcelable by hand. The secondary constructor and writeToParcel share one layout: seven strings,
 * then the status name, then three nullable values, each behind an int flag. Both sides must
 * change together.
 */
package com.ixdezo.android.domain.model.menu.service

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PromoAvailableOrder(
    override val productId: String,
    override val desc: String = "",
    override val fullDesc: String = "",
    override val subline: String = "",
    override val displayName: String = "",
    override val durationUnit: String = "",
    override val image: String = "",
    override val status: Order.Status = Order.Status.AVAILABLE,
    override val subscriptionStatus: Order.SubscriptionStatus? = null,
    override val purchaseTier: PurchaseTier? = null,
    override val packageCardDisplayInfo: PackageCardDisplayInfo? = null
) : Order, Parcelable {

    /**
     * These are fixed getters, not constructor fields, so they are never written to or read from
     * the parcel.
     */
    override val isPromo: Boolean
        get() = true

    override val isPurchased: Boolean
        get() = false

    /**
     * Returns the shared Price.EMPTY, with amount -1, instead of a zero price.
     */
    override val orderPrice: Price
        get() = Price.EMPTY

    /**
     * Builds a new all-zero statistics object on each access.
     */
    override val statistic: VodStatistics
        get() = VodStatistics(0, 0, 0, 0)

    /**
     * Each `!!` throws on a null string. writeToParcel never writes null for these fields, because
     * they are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        Order.Status.valueOf(parcel.readString()!!),
        if (parcel.readInt() != 0) Order.SubscriptionStatus.valueOf(parcel.readString()!!) else null,
        if (parcel.readInt() != 0) parcelableCreator<PurchaseTier>().createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) PackageCardDisplayInfo.CREATOR.createFromParcel(parcel) else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(desc)
        parcel.writeString(fullDesc)
        parcel.writeString(subline)
        parcel.writeString(displayName)
        parcel.writeString(durationUnit)
        parcel.writeString(image)
        // The enum is stored by name, so renaming a constant makes valueOf throw for parcels that
        // hold the old name.
        parcel.writeString(status.name)
        // Writes a presence flag, 1 or 0, before each nullable payload, matching the reader's
        // readInt checks.
        if (subscriptionStatus != null) {
            parcel.writeInt(1)
            parcel.writeString(subscriptionStatus.name)
        } else {
            parcel.writeInt(0)
        }
        if (purchaseTier != null) {
            parcel.writeInt(1)
            purchaseTier.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (packageCardDisplayInfo != null) {
            parcel.writeInt(1)
            packageCardDisplayInfo.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromoAvailableOrder> {
            override fun createFromParcel(parcel: Parcel): PromoAvailableOrder {
                return PromoAvailableOrder(parcel)
            }

            override fun newArray(size: Int): Array<PromoAvailableOrder?> {
                return arrayOfNulls(size)
            }
        }
    }

}
