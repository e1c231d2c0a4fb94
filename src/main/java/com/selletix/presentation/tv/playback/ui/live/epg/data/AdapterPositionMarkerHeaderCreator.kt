/*
 * Parcelable creator that returns the single Header marker object when reading a parcel.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.data

import android.os.Parcel
import android.os.Parcelable

class AdapterPositionMarkerHeaderCreator : Parcelable.Creator<EpgBasePreview.AdapterPositionMarker.Header> {
    override fun createFromParcel(parcel: Parcel): EpgBasePreview.AdapterPositionMarker.Header {
        // The int pulled here only moves the read position; it is never used.
        parcel.readInt()
        return EpgBasePreview.AdapterPositionMarker.Header
    }

    override fun newArray(size: Int) = arrayOfNulls<EpgBasePreview.AdapterPositionMarker.Header?>(size)
}
