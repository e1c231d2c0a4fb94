/*
 * Rebuilds the FirsElementInList marker from a parcel; being a single object, it restores no field
 * values.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.data

import android.os.Parcel
import android.os.Parcelable

class AdapterPositionMarkerFirstElementCreator : Parcelable.Creator<EpgBasePreview.AdapterPositionMarker.FirsElementInList> {
    override fun createFromParcel(parcel: Parcel): EpgBasePreview.AdapterPositionMarker.FirsElementInList {
        // Reads and discards one int, so the parcel moves on without affecting the result.
        parcel.readInt()
        return EpgBasePreview.AdapterPositionMarker.FirsElementInList
    }

    override fun newArray(size: Int) = arrayOfNulls<EpgBasePreview.AdapterPositionMarker.FirsElementInList?>(size)
}
