/*
 * Holds the pricing terms of one tariff and moves them between Android components through a
 * Parcel. writeToParcel lays the fields out in a fixed sequence, and CREATOR reads them back in
 * exactly that sequence, so the two must change together. Nested Price and Duration values are
 * written by their own writeToParcel. Each nullable nested value is preceded by an int flag.
 */
package com.ixdezo.android.domain.model.menu.service

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Tariff(
    val campaignId: String?,
    val promotionId: String?,
    val price: Price,
    val nextPrice: Price?,
    val discountPercentage: Int,
    val promotionEndDate: Long,
    val type: TariffType,
    val rentalPeriod: Duration,
    val nextRentalPeriod: Duration?,
    val totalPrice: Price,
    val pricePerPeriod: Price,
    val destinationOfferPriceDescription: String?,
    val nextProductName: String?,
    val nextProductPrice: Price?,
    val longTermPackageDescription: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format: adding, removing or reordering a write without the
     * matching read in createFromParcel shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(campaignId)
            writeString(promotionId)
            price.writeToParcel(this, flags)
            // A 0 marks an absent value and a 1 marks a present value that follows, so a null
            // nextPrice costs only the int flag.
            if (nextPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                nextPrice.writeToParcel(this, flags)
            }
            writeInt(discountPercentage)
            writeLong(promotionEndDate)
            // The type is stored by its enum name and rebuilt with valueOf, which throws if the
            // name matches no TariffType constant.
            writeString(type.name)
            rentalPeriod.writeToParcel(dest, flags)
            if (nextRentalPeriod == null) {
                writeInt(0)
            } else {
                writeInt(1)
                nextRentalPeriod.writeToParcel(dest, flags)
            }
            totalPrice.writeToParcel(dest, flags)
            pricePerPeriod.writeToParcel(dest, flags)
            writeString(destinationOfferPriceDescription)
            writeString(nextProductName)
            if (nextProductPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                nextProductPrice.writeToParcel(dest, flags)
            }
            writeString(longTermPackageDescription)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Tariff> {
            // Constructor arguments are evaluated left to right, so each read consumes the next
            // item. readString()!! throws on null for the two non-null strings, type and
            // longTermPackageDescription.
            override fun createFromParcel(parcel: Parcel) = Tariff(
                parcel.readString(),
                parcel.readString(),
                Price.CREATOR.createFromParcel(parcel),
                when {
                    // The flag is read first, and any nonzero value means a Price follows.
                    parcel.readInt() == 0 -> null
                    else -> Price.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt(),
                parcel.readLong(),
                TariffType.valueOf(parcel.readString()!!),
                parcelableCreator<Duration>().createFromParcel(parcel),
                when {
                    parcel.readInt() == 0 -> null
                    else -> parcelableCreator<Duration>().createFromParcel(parcel)
                },
                Price.CREATOR.createFromParcel(parcel),
                Price.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                when {
                    parcel.readInt() == 0 -> null
                    else -> Price.CREATOR.createFromParcel(parcel)
                },
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Tariff?> {
                return arrayOfNulls(size)
            }
        }
    }
}
