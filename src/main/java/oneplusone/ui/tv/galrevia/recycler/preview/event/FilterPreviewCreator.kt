/*
 * Recreates a FilterPreview from the fields stored in a parcel.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable

class FilterPreviewCreator : Parcelable.Creator<SportEventBasePreview.FilterBasePreview.FilterPreview> {
    /**
     * Reads two strings and then two ints, and any non-zero int becomes true; the read order must
     * match the order the fields were written in.
     */
    override fun createFromParcel(parcel: Parcel): SportEventBasePreview.FilterBasePreview.FilterPreview =
        SportEventBasePreview.FilterBasePreview.FilterPreview(parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0)

    override fun newArray(size: Int): Array<SportEventBasePreview.FilterBasePreview.FilterPreview?> =
        arrayOfNulls(size)
}
