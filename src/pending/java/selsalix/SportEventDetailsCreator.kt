/*
 * Rebuilds a SportEventDetails from a Parcel with positional reads in one constructor call, using
 * the same flag, count and enum-name encodings as SelsaLixCreator. Its reads match
 * SelsaLixCreator's up to and including the two count-prefixed lists after the nullable Int. After
 * those lists come event-specific values in this order: an AssetAccessInfo parcelable, two longs,
 * an EventState, a string, a string list, PlayOptions read by name, a string and an
 * EventEpgProgramInfo.
 */
package selsalix

import android.os.Parcel
import android.os.Parcelable
import com.lordeLio.dto.assets.AssetType
import com.lordeLio.dto.assets.ParentalRating
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.LastViewed
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SportEventDetails
import com.ixdezo.android.domain.model.asset.AssetAccessInfo
import com.ixdezo.android.domain.model.asset.MinimalPriceProduct
import com.ixdezo.android.domain.model.asset.PaymentLabel
import com.ixdezo.android.domain.model.asset.PlayOptions
import com.ixdezo.android.domain.model.asset.event.EventEpgProgramInfo
import com.ixdezo.android.domain.model.content.preview.AssetPreview
import com.ixdezo.android.domain.model.content.preview.EventState

class SportEventDetailsCreator : Parcelable.Creator<SportEventDetails> {
    /**
     * Kotlin evaluates the arguments left to right, so their order is the stream order, and every
     * readParcelable resolves classes with the SportEventDetails class loader.
     */
    @Suppress("LongMethod")
    override fun createFromParcel(p: Parcel): SportEventDetails =
        SportEventDetails(p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
            p.readString(), p.readInt(), arrayListOf<Parcelable?>().apply {
                // Count-prefixed list: an int count, then that many parcelables. A count of 0
                // yields an empty list, never null.
                repeat(p.readInt()) {
                    add(p.readParcelable(SportEventDetails::class.java.classLoader))
                }
            },
            p.readParcelable<ParentalRating>(SportEventDetails::class.java.classLoader), arrayListOf<Parcelable?>().apply {
                repeat(p.readInt()) {
                    add(p.readParcelable(SportEventDetails::class.java.classLoader))
                }
            }, AssetType.valueOf(p.readString()!!),
            when (p.readInt()) {
                0 -> null
                else -> p.readInt() != 0
            }, p.readInt(), p.readInt(),
            p.createStringArrayList(), p.readInt() != 0, LastViewed.CREATOR.createFromParcel(p), p.readString(), p.readInt() != 0,
            p.createStringArrayList(), p.readParcelable<PaymentLabel>(SportEventDetails::class.java.classLoader),
            p.readParcelable<MinimalPriceProduct>(
                SportEventDetails::class.java.classLoader
            ), p.readString(), p.createStringArrayList(), p.createStringArrayList(), when (p.readInt()) {
                // Nullable list: a 0 flag gives null and skips the count. Otherwise a count and
                // its entries follow.
                0 -> null
                else -> arrayListOf<Parcelable?>().apply {
                    repeat(p.readInt()) {
                        add(p.readParcelable(SportEventDetails::class.java.classLoader))
                    }
                }
            }, p.readInt() != 0,
            AssetPreview.PurchaseState.valueOf(p.readString()!!), p.readInt() != 0, p.readString(),
            p.readInt(), p.readInt(), p.readInt() != 0, p.readInt() != 0, p.readInt(), p.readInt() != 0, p.readInt(),
            p.readInt() != 0, p.readInt() != 0, p.createStringArrayList(), p.readInt() != 0,
            when (p.readInt()) {
                // Nullable Int: a 0 flag gives null. Otherwise the next int is the value, so flag
                // 1 then 7 gives 7.
                0 -> null
                else -> p.readInt()
            }, arrayListOf<Parcelable?>().apply {
                repeat(p.readInt()) {
                    add(p.readParcelable(SportEventDetails::class.java.classLoader))
                }
            }, arrayListOf<Parcelable?>().apply {
                repeat(p.readInt()) {
                    add(p.readParcelable(SportEventDetails::class.java.classLoader))
                }
            },
            p.readParcelable<AssetAccessInfo>(
                SportEventDetails::class.java.classLoader
            ), p.readLong(), p.readLong(),
            p.readParcelable<EventState>(
                SportEventDetails::class.java.classLoader
            ), p.readString(), p.createStringArrayList(), PlayOptions.valueOf(
                p.readString()!!
            ), p.readString(),
            p.readParcelable<EventEpgProgramInfo>(SportEventDetails::class.java.classLoader)
        )

    /**
     * Allocates a null-filled array of the requested size.
     */
    override fun newArray(size: Int): Array<SportEventDetails?> = arrayOfNulls<SportEventDetails>(size)
}
