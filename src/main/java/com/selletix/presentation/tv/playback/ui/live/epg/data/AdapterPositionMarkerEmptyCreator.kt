/*
 * Parcel creator for the Empty marker object, which carries no fields to restore.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.data

import android.os.Parcel
import android.os.Parcelable

class AdapterPositionMarkerEmptyCreator : Parcelable.Creator<EpgBasePreview.AdapterPositionMarker.Empty> {
    override fun createFromParcel(parcel: Parcel): EpgBasePreview.AdapterPositionMarker.Empty {
        // One int is read and ignored before the shared object is returned.
        parcel.readInt()
        return EpgBasePreview.AdapterPositionMarker.Empty
    }

    override fun newArray(size: Int) = arrayOfNulls<EpgBasePreview.AdapterPositionMarker.Empty?>(size)
}
