/*
 * Rebuilds a CalveVioPreview from a Parcel by reading each field in the fixed order it was written
 * and passing the values to the constructor by position. Nullable numbers and booleans are
 * preceded by a presence int, where zero means null. Plain booleans are ints, where any nonzero
 * value means true. Enums travel as their name strings.
 */
package media

import android.os.Parcel
import android.os.Parcelable
import com.lordeLio.dto.assets.AssetType
import com.lordeLio.dto.ImageEntity
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreviewType
import com.ixdezo.android.core.objects.SpannableBuilder
import com.ixdezo.android.domain.model.content.ContentGroup

class CalveVioPreviewCreator : Parcelable.Creator<CalveVioPreview> {
    override fun createFromParcel(parcel: Parcel): CalveVioPreview {
        // Every read here is positional, so this order must match the writer exactly; one extra or
        // missing read shifts all later fields. A null enum name fails at !!, and an unknown name
        // makes valueOf throw.
        return CalveVioPreview(
            parcel.readString(),
            parcel.readString(),
            AssetType.valueOf(parcel.readString()!!),
            run {
                // Length-prefixed list: a count, then that many ImageEntity parcelables, for
                // example 2 followed by two entries. The count also sets the list's initial
                // capacity.
                val count = parcel.readInt()
                val items = ArrayList<ImageEntity>(count)
                for (index in 0 until count) {
                    // A null entry throws here instead of being added to the list.
                    items.add(parcel.readParcelable(CalveVioPreview::class.java.classLoader)!!)
                }
                items
            },
            parcel.readString(),
            parcel.readParcelable<SpannableBuilder>(CalveVioPreview::class.java.classLoader),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readParcelable<SpannableBuilder>(CalveVioPreview::class.java.classLoader),
            parcel.readParcelable<SpannableBuilder>(CalveVioPreview::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            ContentGroup.Type.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readParcelable<SpannableBuilder>(CalveVioPreview::class.java.classLoader),
            parcel.readInt() != 0,
            CalveVioPreviewType.valueOf(parcel.readString()!!)
        )
    }

    /**
     * Lets the framework allocate typed arrays; every slot starts as null.
     */
    override fun newArray(size: Int): Array<CalveVioPreview?> {
        return arrayOfNulls(size)
    }
}
