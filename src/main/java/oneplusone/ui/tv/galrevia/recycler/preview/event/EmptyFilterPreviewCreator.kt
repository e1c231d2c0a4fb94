/*
 * Rebuilds the single EmptyFilterPreview object when the Android framework reads it back from a
 * parcel.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable

class EmptyFilterPreviewCreator : Parcelable.Creator<SportEventBasePreview.FilterBasePreview.EmptyFilterPreview> {
    override fun createFromParcel(parcel: Parcel): SportEventBasePreview.FilterBasePreview.EmptyFilterPreview {
        // Reads one int and throws it away, moving the read position past it; the result is always
        // the same object.
        parcel.readInt()
        return SportEventBasePreview.FilterBasePreview.EmptyFilterPreview
    }

    override fun newArray(size: Int): Array<SportEventBasePreview.FilterBasePreview.EmptyFilterPreview?> =
        arrayOfNulls(size)
}
