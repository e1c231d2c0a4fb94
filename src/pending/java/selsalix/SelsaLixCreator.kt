/*
 * Rebuilds a SelsaLix from a Parcel by reading every constructor argument by position. Booleans
 * are stored as ints compared with zero. Nullable values carry an int flag, where 0 means null and
 * anything else means the value follows. Enums are stored by name and restored with valueOf.
 */
package selsalix

import android.os.Parcel
import android.os.Parcelable
import com.lordeLio.dto.assets.AssetType
import com.lordeLio.dto.assets.ParentalRating
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.LastViewed
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SelsaLix
import com.ixdezo.android.domain.model.asset.MinimalPriceProduct
import com.ixdezo.android.domain.model.asset.PaymentLabel
import com.ixdezo.android.domain.model.content.preview.AssetPreview

/**
 * Field order must match what SelsaLix writes; the parcel has no field names, so one misplaced
 * read corrupts all that follow.
 */
class SelsaLixCreator : Parcelable.Creator<SelsaLix> {
    /**
     * Kotlin evaluates constructor arguments left to right, so the argument order here is exactly
     * the read order, and moving one argument moves which bytes it consumes.
     */
    override fun createFromParcel(parcel: Parcel): SelsaLix = SelsaLix(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        arrayListOf<Parcelable?>().apply {
            // Count-prefixed list: an int count, then that many parcelables loaded with the
            // SelsaLix class loader.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(SelsaLix::class.java.classLoader))
            }
        },
        parcel.readParcelable<ParentalRating>(SelsaLix::class.java.classLoader),
        arrayListOf<Parcelable?>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(SelsaLix::class.java.classLoader))
            }
        },
        AssetType.valueOf(parcel.readString()!!),
        when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt() != 0
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readInt() != 0,
        LastViewed.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.createStringArrayList(),
        parcel.readParcelable<PaymentLabel>(SelsaLix::class.java.classLoader),
        parcel.readParcelable<MinimalPriceProduct>(SelsaLix::class.java.classLoader),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        when (parcel.readInt()) {
            0 -> null
            else -> arrayListOf<Parcelable?>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.readParcelable(SelsaLix::class.java.classLoader))
                }
            }
        },
        parcel.readInt() != 0,
        AssetPreview.PurchaseState.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.createStringArrayList(),
        parcel.readInt() != 0,
        when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt()
        },
        arrayListOf<Parcelable?>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(SelsaLix::class.java.classLoader))
            }
        },
        arrayListOf<Parcelable?>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(SelsaLix::class.java.classLoader))
            }
        },
        arrayListOf<Parcelable?>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(SelsaLix::class.java.classLoader))
            }
        },
        arrayListOf<Parcelable?>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(SelsaLix::class.java.classLoader))
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    /**
     * Only allocates a null-filled array of the requested size.
     */
    override fun newArray(size: Int): Array<SelsaLix?> = arrayOfNulls<SelsaLix?>(size)
}
