/*
 * Restores the Empty position marker from a parcel by reading past one int and returning the
 * shared singleton rather than a fresh instance.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable

class EmptyPositionMarkerCreator : Parcelable.Creator<SportEventBasePreview.AdapterPositionMarker.Empty> {
    override fun createFromParcel(parcel: Parcel): SportEventBasePreview.AdapterPositionMarker.Empty {
        // Only advances the parcel; the value is not used.
        parcel.readInt()
        return SportEventBasePreview.AdapterPositionMarker.Empty
    }

    override fun newArray(i: Int): Array<SportEventBasePreview.AdapterPositionMarker.Empty?> {
        return arrayOfNulls(i)
    }
}
