/*
 * Turns a parcel back into the Loading marker, a single object with no stored state.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.data

import android.os.Parcel
import android.os.Parcelable

class AdapterPositionMarkerLoadingCreator : Parcelable.Creator<EpgBasePreview.AdapterPositionMarker.Loading> {
    override fun createFromParcel(parcel: Parcel): EpgBasePreview.AdapterPositionMarker.Loading {
        // Reads one int and drops it, then returns the same instance every time.
        parcel.readInt()
        return EpgBasePreview.AdapterPositionMarker.Loading
    }

    override fun newArray(size: Int) = arrayOfNulls<EpgBasePreview.AdapterPositionMarker.Loading?>(size)
}
