/*
 * Restores the Loading position marker from a parcel by consuming one int and returning the shared
 * singleton rather than a new instance.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable

class LoadingPositionMarkerCreator : Parcelable.Creator<SportEventBasePreview.AdapterPositionMarker.Loading> {
    override fun createFromParcel(parcel: Parcel): SportEventBasePreview.AdapterPositionMarker.Loading {
        // Only advances the parcel; the value is ignored.
        parcel.readInt()
        return SportEventBasePreview.AdapterPositionMarker.Loading
    }

    override fun newArray(i: Int): Array<SportEventBasePreview.AdapterPositionMarker.Loading?> {
        return arrayOfNulls(i)
    }
}
