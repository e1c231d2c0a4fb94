/*
 * Restores the Header position marker by reading and discarding one int, then returning the shared
 * object instead of creating a new one.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable

class HeaderPositionMarkerCreator : Parcelable.Creator<SportEventBasePreview.AdapterPositionMarker.Header> {
    override fun createFromParcel(parcel: Parcel): SportEventBasePreview.AdapterPositionMarker.Header {
        // Advances the parcel only; the value is unused.
        parcel.readInt()
        return SportEventBasePreview.AdapterPositionMarker.Header
    }

    override fun newArray(i: Int): Array<SportEventBasePreview.AdapterPositionMarker.Header?> {
        return arrayOfNulls(i)
    }
}
