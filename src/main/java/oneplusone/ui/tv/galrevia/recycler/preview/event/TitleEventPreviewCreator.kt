/*
 * Restores a TitleEventPreview from two nullable strings followed by a boolean flag.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable

class TitleEventPreviewCreator : Parcelable.Creator<SportEventBasePreview.EventsPeltaVioPreview.TitleEventPreview> {
    override fun createFromParcel(parcel: Parcel): SportEventBasePreview.EventsPeltaVioPreview.TitleEventPreview {
        // The boolean is stored as an int: 0 reads as false and every other value as true, for
        // example 1 or -1 both give true.
        return SportEventBasePreview.EventsPeltaVioPreview.TitleEventPreview(parcel.readString(), parcel.readString(), parcel.readInt() != 0)
    }

    override fun newArray(i: Int): Array<SportEventBasePreview.EventsPeltaVioPreview.TitleEventPreview?> {
        return arrayOfNulls(i)
    }
}
