/*
 * Models an orderable product offer that implements Order and is passed between Android components
 * as a Parcelable, using hand-written serialization. writeToParcel writes every field in a fixed
 * sequence, and the private Parcel constructor reads them back in exactly that sequence, so any
 * added, removed or reordered field must change both together. A nullable nested value or number
 * is preceded by an int flag, 1 or 0, and written only when present. The list is written as a
 * count followed by its elements. The Order members forward to this class's own fields through
 * getters.
 */
package com.ixdezo.android.domain.model.menu.service

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.menu.UpsellOffer
import tv.oneplusone.core.model.purchase.ProductType
import kotlinx.parcelize.parcelableCreator

data class AvailableOrder(
    override val productId: String,
    override val desc: String,
    override val fullDesc: String,
    override val displayName: String,
    override val durationUnit: String,
    override val image: String,
    override val subline: String,
    override val status: Order.Status,
    override val subscriptionStatus: Order.SubscriptionStatus? = null,
    override val purchaseTier: PurchaseTier? = null,
    override val packageCardDisplayInfo: PackageCardDisplayInfo? = null,
    val vodStatistics: VodStatistics,
    val price: Price = Price.EMPTY,
    var isOrderPurchased: Boolean,
    val productType: ProductType,
    val videoQuality: VideoQuality,
    val paymentSystem: PaymentSystem,
    val legalInfo: String,
    val miniCardDesc: String,
    val isUpaPromo: Boolean,
    val productGroupType: ProductGroupType,
    val duration: Long,
    val packageDetails: String,
    val byPromoCode: Boolean,
    val btnText: String?,
    val btnSubline: String?,
    val campaign: Campaign?,
    val endDate: EndDate? = null,
    val thankYouPage: ThankYouPage? = null,
    val b2bAccessRight: Int = -1,
    val graceEndDate: Long? = null,
    val gracePeriod: Boolean,
    val graceActive: Boolean? = null,
    val purchasedButNotPayed: Boolean = false,
    val thankYouPageType: ThankYouPageType,
    val hasPriority: Boolean,
    val upsellOffers: List<UpsellOffer>,
    val shortline: String? = null,
) : Parcelable, Order {

    override val statistic: VodStatistics
        get() = vodStatistics

    override val orderPrice: Price
        get() = price

    override val isPromo: Boolean
        get() = isUpaPromo

    /**
     * This getter reads the var on every call, so it follows later changes to isOrderPurchased,
     * unlike contentNotPaid below.
     */
    override val isPurchased: Boolean
        get() = isOrderPurchased

    // Captured at construction; later changes to isOrderPurchased do not update it.
    val contentNotPaid: Boolean = !isOrderPurchased && !purchasedButNotPayed

    /**
     * At most one of this and the next flag is true, because both need purchasedButNotPayed and
     * they compare thankYouPageType against different values.
     */
    val isSuperPowerState2WithGrace: Boolean
        get() = purchasedButNotPayed && thankYouPageType == ThankYouPageType.SUPERPOWER_GRACE

    val isSuperPowerState2WithNoGrace: Boolean
        get() = purchasedButNotPayed && thankYouPageType == ThankYouPageType.SUPERPOWER_NO_GRACE

    /**
     * Arguments are read positionally in writeToParcel's order. The !! reads match fields that are
     * written non-null. valueOf throws IllegalArgumentException if a written enum name no longer
     * exists. For example, a null graceEndDate was written as 0, so takeIf yields null and
     * readLong is skipped, keeping the next read on gracePeriod's int.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        Order.Status.valueOf(parcel.readString()!!),
        parcel.readInt().takeIf { it != 0 }?.let { Order.SubscriptionStatus.valueOf(parcel.readString()!!) },
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<PurchaseTier>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }
            ?.let { PackageCardDisplayInfo.CREATOR.createFromParcel(parcel) },
        parcelableCreator<VodStatistics>().createFromParcel(parcel),
        Price.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        ProductType.valueOf(parcel.readString()!!),
        VideoQuality.valueOf(parcel.readString()!!),
        PaymentSystem.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        ProductGroupType.valueOf(parcel.readString()!!),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }
            ?.let { parcelableCreator<Campaign>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<EndDate>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { ThankYouPage.CREATOR.createFromParcel(parcel) },
        b2bAccessRight = parcel.readInt(),
        graceEndDate = parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        gracePeriod = parcel.readInt() != 0,
        graceActive = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        purchasedButNotPayed = parcel.readInt() != 0,
        thankYouPageType = ThankYouPageType.valueOf(parcel.readString()!!),
        hasPriority = parcel.readInt() != 0,
        upsellOffers = mutableListOf<UpsellOffer>()
            .apply {
                // The count is read before the elements, so a written size of 0 gives an empty
                // list and consumes nothing further.
                repeat(parcel.readInt()) { add(parcelableCreator<UpsellOffer>().createFromParcel(parcel)) }
            },
        shortline = parcel.readString()
    )

    /**
     * with(dest) lets each write call target the parcel directly. The block's last call makes the
     * function return Unit.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(productId)
        writeString(desc)
        writeString(fullDesc)
        writeString(displayName)
        writeString(durationUnit)
        writeString(image)
        writeString(subline)
        writeString(status.name)
        // The elvis branch runs only when the field is null. When it is present, the let block
        // ends in a Unit-returning write, which is non-null, so writeInt(0) is not also written.
        subscriptionStatus?.let {
            writeInt(1)
            writeString(it.name)
        } ?: writeInt(0)
        purchaseTier?.let {
            writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: writeInt(0)
        packageCardDisplayInfo?.let {
            writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: writeInt(0)
        // vodStatistics and price are non-null, so they are written with no presence flag. The
        // constructor reads them directly.
        vodStatistics.writeToParcel(dest, flags)
        price.writeToParcel(dest, flags)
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
        // writeString accepts null and readString returns it, so these nullable strings need no
        // flag.
        writeString(btnText)
        writeString(btnSubline)
        campaign?.let {
            writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: writeInt(0)
        endDate?.let {
            writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: writeInt(0)
        thankYouPage?.let {
            writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: writeInt(0)
        // b2bAccessRight is written as a plain int with no flag, so the default -1 comes back as
        // -1.
        writeInt(b2bAccessRight)
        graceEndDate?.let {
            writeInt(1)
            // graceEndDate is a Long, so it uses writeLong after the flag. That matches readLong
            // in the constructor.
            writeLong(it)
        } ?: writeInt(0)
        writeInt(if (gracePeriod) 1 else 0)
        graceActive?.let {
            writeInt(1)
            // graceActive needs two ints, one for presence and one for the boolean. A single int
            // could not tell null apart from false.
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
        writeInt(if (purchasedButNotPayed) 1 else 0)
        writeString(thankYouPageType.name)
        writeInt(if (hasPriority) 1 else 0)
        // The size goes first so the reader knows how many elements to create.
        writeInt(upsellOffers.size)
        upsellOffers.forEach { it.writeToParcel(dest, flags) }
        writeString(shortline)
    }

    /**
     * Returning 0 reports that no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val B2B_SELF_MANAGE = 1
        const val B2B_MANAGE_BY_COMPANY = 2

        @JvmField
        val CREATOR: Parcelable.Creator<AvailableOrder> = object : Parcelable.Creator<AvailableOrder> {
            override fun createFromParcel(parcel: Parcel): AvailableOrder {
                return AvailableOrder(parcel)
            }

            // The returned array holds only nulls, and the caller fills it.
            override fun newArray(size: Int): Array<AvailableOrder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
