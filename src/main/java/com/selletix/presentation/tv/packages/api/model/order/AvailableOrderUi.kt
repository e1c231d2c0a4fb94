/*
 * Holds the data for one orderable TV package and converts it to and from an Android Parcel.
 * writeToParcel appends each field in a fixed sequence, and the Parcel constructor consumes the
 * parcel in exactly that sequence, so adding, removing or reordering a field means editing both in
 * step. Enums travel as their name strings and Booleans as the ints 1 or 0. Nested Parcelable
 * values write themselves inline into the same parcel. Optional values that aren't strings are
 * guarded by a leading int presence flag.
 */
package com.selletix.presentation.tv.packages.api.model.order

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.packages.api.model.field.CampaignUi
import com.selletix.presentation.tv.packages.api.model.field.EndDateUi
import com.selletix.presentation.tv.packages.api.model.field.PaymentSystemUi
import com.selletix.presentation.tv.packages.api.model.field.PriceUi
import com.selletix.presentation.tv.packages.api.model.field.ProductGroupTypeUi
import com.selletix.presentation.tv.packages.api.model.field.ProductTypeUi
import com.selletix.presentation.tv.packages.api.model.field.ThankYouPageTypeUi
import com.selletix.presentation.tv.packages.api.model.field.ThankYouPageUi
import com.selletix.presentation.tv.packages.api.model.field.UpsellOfferUi
import com.selletix.presentation.tv.packages.api.model.field.VideoQualityUi
import com.selletix.presentation.tv.packages.api.model.field.VodStatisticsUi

data class AvailableOrderUi(
    val productId: String,
    val desc: String,
    val fullDesc: String,
    val subline: String,
    val displayName: String,
    val durationUnit: String,
    val image: String,
    val status: OrderStatusUi,
    val subscriptionStatus: OrderSubscriptionStatusUi?,
    val vodStatistics: VodStatisticsUi,
    val price: PriceUi,
    val isOrderPurchased: Boolean,
    val productType: ProductTypeUi,
    val videoQuality: VideoQualityUi,
    val paymentSystem: PaymentSystemUi,
    val legalInfo: String,
    val miniCardDesc: String,
    val isUpaPromo: Boolean,
    val productGroupType: ProductGroupTypeUi,
    val duration: Long,
    val packageDetails: String,
    val byPromoCode: Boolean,
    val btnText: String?,
    val btnSubline: String?,
    val campaign: CampaignUi?,
    val endDate: EndDateUi?,
    val thankYouPage: ThankYouPageUi?,
    val b2bAccessRight: Int,
    val graceEndDate: Long?,
    val gracePeriod: Boolean,
    val graceActive: Boolean?,
    val purchasedButNotPayed: Boolean,
    val thankYouPageType: ThankYouPageTypeUi,
    val hasPriority: Boolean,
    val tierDisplayTexts: List<String>,
    val tvChannels: String?,
    val moviesAndSeries: String?,
    val shortline: String?,
    val upsellOffer: UpsellOfferUi?
) : Parcelable {

    /**
     * Reads fields by position, and the seven leading strings use readString()!!, so they throw if
     * null was written there. Enum fields use valueOf on the stored name, which throws
     * IllegalArgumentException when the name matches no constant of the current enum.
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
            // This is reached only when the preceding flag was 1, and the name string that follows
            // is then required to be non-null.
            OrderSubscriptionStatusUi.valueOf(
                parcel.readString()!!
            )
        },
        vodStatistics = VodStatisticsUi(parcel),
        price = PriceUi.CREATOR.createFromParcel(parcel),
        isOrderPurchased = parcel.readInt() == 1,
        productType = ProductTypeUi.valueOf(parcel.readString()!!),
        videoQuality = VideoQualityUi.valueOf(parcel.readString()!!),
        paymentSystem = PaymentSystemUi.valueOf(parcel.readString()!!),
        legalInfo = parcel.readString()!!,
        miniCardDesc = parcel.readString()!!,
        isUpaPromo = parcel.readInt() == 1,
        productGroupType = ProductGroupTypeUi.valueOf(parcel.readString()!!),
        duration = parcel.readLong(),
        packageDetails = parcel.readString()!!,
        byPromoCode = parcel.readInt() == 1,
        btnText = parcel.readString(),
        btnSubline = parcel.readString(),
        campaign = parcel.readInt().takeIf { it == 1 }?.let { CampaignUi.CREATOR.createFromParcel(parcel) },
        endDate = parcel.readInt().takeIf { it == 1 }?.let { EndDateUi.CREATOR.createFromParcel(parcel) },
        thankYouPage = parcel.readInt().takeIf { it == 1 }?.let { ThankYouPageUi.CREATOR.createFromParcel(parcel) },
        b2bAccessRight = parcel.readInt(),
        graceEndDate = parcel.readInt().takeIf { it == 1 }?.let { parcel.readLong() },
        gracePeriod = parcel.readInt() == 1,
        graceActive = parcel.readInt().takeIf { it == 1 }?.let { parcel.readInt() == 1 },
        purchasedButNotPayed = parcel.readInt() == 1,
        thankYouPageType = ThankYouPageTypeUi.valueOf(parcel.readString()!!),
        hasPriority = parcel.readInt() == 1,
        tierDisplayTexts = parcel.createStringArrayList()!!,
        tvChannels = parcel.readString(),
        moviesAndSeries = parcel.readString(),
        shortline = parcel.readString(),
        upsellOffer = parcel.readInt().takeIf { it == 1 }?.let { UpsellOfferUi(parcel) }
    )

    /**
     * Nullable Strings such as btnText are written directly because writeString records null
     * itself. Nullable enums, nested objects, Longs and Booleans get an explicit 1 or 0 flag
     * first.
     */
    override fun writeToParcel(dest: Parcel, parcelFlags: Int) = with(dest) {
        writeString(productId)
        writeString(desc)
        writeString(fullDesc)
        writeString(subline)
        writeString(displayName)
        writeString(durationUnit)
        writeString(image)
        writeString(status.name)
        if (subscriptionStatus != null) {
            writeInt(1)
            writeString(subscriptionStatus.name)
        } else {
            writeInt(0)
        }
        // Nested values write into the same parcel at this point, so the constructor must read
        // them back at the same point, after the subscription status and before isOrderPurchased.
        vodStatistics.writeToParcel(dest, parcelFlags)
        price.writeToParcel(dest, parcelFlags)
        // Booleans become 1 or 0, and the constructor treats only 1 as true.
        writeInt(if (isOrderPurchased) 1 else 0)
        writeString(productType.name)
        writeString(videoQuality.name)
        writeString(paymentSystem.name)
        writeString(legalInfo)
        writeString(miniCardDesc)
        writeInt(if (isUpaPromo) 1 else 0)
        writeString(productGroupType.name)
        writeLong(duration)
        writeString(packageDetails)
        writeInt(if (byPromoCode) 1 else 0)
        // Null texts need no flag, because readString returns null for them on the way back.
        writeString(btnText)
        writeString(btnSubline)
        if (campaign != null) {
            writeInt(1)
            campaign.writeToParcel(dest, parcelFlags)
        } else {
            writeInt(0)
        }
        if (endDate != null) {
            writeInt(1)
            endDate.writeToParcel(dest, parcelFlags)
        } else {
            writeInt(0)
        }
        if (thankYouPage != null) {
            writeInt(1)
            thankYouPage.writeToParcel(dest, parcelFlags)
        } else {
            writeInt(0)
        }
        writeInt(b2bAccessRight)
        // For example, a null graceEndDate writes just 0, while a value of 500 writes 1 followed
        // by the long 500.
        if (graceEndDate != null) {
            writeInt(1)
            writeLong(graceEndDate)
        } else {
            writeInt(0)
        }
        writeInt(if (gracePeriod) 1 else 0)
        // graceActive takes two ints when present: null gives 0, false gives 1 then 0, and true
        // gives 1 then 1.
        if (graceActive != null) {
            writeInt(1)
            writeInt(if (graceActive) 1 else 0)
        } else {
            writeInt(0)
        }
        writeInt(if (purchasedButNotPayed) 1 else 0)
        writeString(thankYouPageType.name)
        writeInt(if (hasPriority) 1 else 0)
        // The list is read back with createStringArrayList, and the constructor asserts that the
        // result is non-null.
        writeStringList(tierDisplayTexts)
        writeString(tvChannels)
        writeString(moviesAndSeries)
        writeString(shortline)
        // This is the last field in the layout, so any field written after it must also be read
        // after upsellOffer in the constructor.
        if (upsellOffer != null) {
            writeInt(1)
            upsellOffer.writeToParcel(dest, parcelFlags)
        } else {
            writeInt(0)
        }
        // Makes the value of the with block Unit, so the expression body matches the override's
        // return type.
        Unit
    }

    override fun describeContents(): Int = 0

    /**
     * The Android Parcelable contract uses this CREATOR to rebuild instances and to allocate typed
     * arrays, which arrayOfNulls fills with nulls.
     */
    companion object CREATOR : Parcelable.Creator<AvailableOrderUi> {
        override fun createFromParcel(parcel: Parcel): AvailableOrderUi = AvailableOrderUi(parcel)

        override fun newArray(size: Int): Array<AvailableOrderUi?> = arrayOfNulls(size)
    }
}
