/*
 * Reads a ContentGroupPreview back from a parcel as four nullable strings and then the name of a
 * SelectableItemState constant, in that fixed order.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable

class ContentGroupPreviewCreator : Parcelable.Creator<SportEventBasePreview.ContentGroupBasePreview.ContentGroupPreview> {
    override fun createFromParcel(parcel: Parcel): SportEventBasePreview.ContentGroupBasePreview.ContentGroupPreview {
        // The fifth string must be non-null and match a constant name exactly; null throws
        // NullPointerException and an unknown name throws IllegalArgumentException from valueOf.
        return SportEventBasePreview.ContentGroupBasePreview.ContentGroupPreview(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), SelectableItemState.valueOf(parcel.readString()!!))
    }

    override fun newArray(i: Int): Array<SportEventBasePreview.ContentGroupBasePreview.ContentGroupPreview?> {
        return arrayOfNulls(i)
    }
}
