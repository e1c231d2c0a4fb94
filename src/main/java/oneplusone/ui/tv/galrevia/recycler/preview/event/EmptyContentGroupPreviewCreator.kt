/*
 * Restores the EmptyContentGroupPreview singleton from a parcel, consuming one int so that any
 * later reads start at the right position, and returns the shared object.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable

class EmptyContentGroupPreviewCreator : Parcelable.Creator<SportEventBasePreview.ContentGroupBasePreview.EmptyContentGroupPreview> {
    override fun createFromParcel(parcel: Parcel): SportEventBasePreview.ContentGroupBasePreview.EmptyContentGroupPreview {
        // The read value is thrown away; the result never depends on it.
        parcel.readInt()
        return SportEventBasePreview.ContentGroupBasePreview.EmptyContentGroupPreview
    }

    override fun newArray(i: Int): Array<SportEventBasePreview.ContentGroupBasePreview.EmptyContentGroupPreview?> {
        return arrayOfNulls(i)
    }
}
