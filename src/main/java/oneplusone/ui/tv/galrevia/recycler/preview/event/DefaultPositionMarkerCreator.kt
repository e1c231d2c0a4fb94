/*
 * Restores the Default position marker by consuming one int from the parcel and handing back the
 * shared object instead of building a new one.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable

class DefaultPositionMarkerCreator : Parcelable.Creator<SportEventBasePreview.AdapterPositionMarker.Default> {
    override fun createFromParcel(parcel: Parcel): SportEventBasePreview.AdapterPositionMarker.Default {
        // Read only to advance the parcel; the value is ignored.
        parcel.readInt()
        return SportEventBasePreview.AdapterPositionMarker.Default
    }

    override fun newArray(i: Int): Array<SportEventBasePreview.AdapterPositionMarker.Default?> {
        return arrayOfNulls(i)
    }
}
