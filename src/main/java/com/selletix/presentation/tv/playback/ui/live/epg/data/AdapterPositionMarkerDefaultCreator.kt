/*
 * Restores the Default adapter position marker, a single object, from a parcel.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.data

import android.os.Parcel
import android.os.Parcelable

class AdapterPositionMarkerDefaultCreator : Parcelable.Creator<EpgBasePreview.AdapterPositionMarker.Default> {
    override fun createFromParcel(parcel: Parcel): EpgBasePreview.AdapterPositionMarker.Default {
        // Consumes one int to advance the read position, then returns the shared instance.
        parcel.readInt()
        return EpgBasePreview.AdapterPositionMarker.Default
    }

    override fun newArray(size: Int) = arrayOfNulls<EpgBasePreview.AdapterPositionMarker.Default?>(size)
}
