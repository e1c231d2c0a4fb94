/*
 * Restores the FirsElementInList position marker from a parcel by consuming one int and returning
 * the shared singleton, so identity comparisons against the object keep working.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable

class FirstElementInListPositionMarkerCreator : Parcelable.Creator<SportEventBasePreview.AdapterPositionMarker.FirsElementInList> {
    override fun createFromParcel(parcel: Parcel): SportEventBasePreview.AdapterPositionMarker.FirsElementInList {
        // Read purely to move past the int; its value is ignored.
        parcel.readInt()
        return SportEventBasePreview.AdapterPositionMarker.FirsElementInList
    }

    override fun newArray(i: Int): Array<SportEventBasePreview.AdapterPositionMarker.FirsElementInList?> {
        return arrayOfNulls(i)
    }
}
