/*
 * Carries the same nine leading fields that AvailableOrderUi has, and parcels them in the same
 * order and encoding. The layout is seven strings, then the status by name, then an int flag
 * followed by the subscription status name when the flag is 1. The constructor must read in
 * exactly the order writeToParcel writes.
 */
package com.selletix.presentation.tv.packages.api.model.order

import android.os.Parcel
import android.os.Parcelable

data class PromoAvailableOrderUi(
    val productId: String,
    val desc: String,
    val fullDesc: String,
    val subline: String,
    val displayName: String,
    val durationUnit: String,
    val image: String,
    val status: OrderStatusUi,
    val subscriptionStatus: OrderSubscriptionStatusUi?
) : Parcelable {
    /**
     * Throws if any required string is null, or if a stored enum name matches no constant of the
     * current enum.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        status = OrderStatusUi.valueOf(
            parcel.readString()!!
        ),
        subscriptionStatus = parcel.readInt().takeIf { it == 1 }?.let {
            OrderSubscriptionStatusUi.valueOf(
                parcel.readString()!!
            )
        },
    )

    override fun writeToParcel(dest: Parcel, parcelFlags: Int) = with(dest) {
        writeString(productId)
        writeString(desc)
        writeString(fullDesc)
        writeString(subline)
        writeString(displayName)
        writeString(durationUnit)
        writeString(image)
        writeString(status.name)
        // A null subscriptionStatus writes just 0, while a non-null one writes 1 and then its
        // name.
        if (subscriptionStatus != null) {
            writeInt(1)
            writeString(subscriptionStatus.name)
        } else {
            writeInt(0)
        }
        Unit
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework uses CREATOR to rebuild instances from a parcel and to allocate arrays
     * of this type.
     */
    companion object CREATOR : Parcelable.Creator<PromoAvailableOrderUi> {
        override fun createFromParcel(parcel: Parcel): PromoAvailableOrderUi {
            return PromoAvailableOrderUi(parcel)
        }

        override fun newArray(size: Int): Array<PromoAvailableOrderUi?> {
            return arrayOfNulls(size)
        }
    }
}
