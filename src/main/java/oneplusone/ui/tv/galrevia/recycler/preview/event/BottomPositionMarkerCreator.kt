/*
 * Restores the Bottom position marker from a parcel by skipping one int and returning the shared
 * singleton, so no new instance is created.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable

class BottomPositionMarkerCreator : Parcelable.Creator<SportEventBasePreview.AdapterPositionMarker.Bottom> {
    override fun createFromParcel(parcel: Parcel): SportEventBasePreview.AdapterPositionMarker.Bottom {
        // The int is read only to move the parcel position past it; its value never affects the
        // result.
        parcel.readInt()
        return SportEventBasePreview.AdapterPositionMarker.Bottom
    }

    override fun newArray(i: Int): Array<SportEventBasePreview.AdapterPositionMarker.Bottom?> {
        return arrayOfNulls(i)
    }
}
