/*
 * Parcelable creator that turns a parcel back into the single Bottom marker object.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.data

import android.os.Parcel
import android.os.Parcelable

class AdapterPositionMarkerBottomCreator : Parcelable.Creator<EpgBasePreview.AdapterPositionMarker.Bottom> {
    override fun createFromParcel(parcel: Parcel): EpgBasePreview.AdapterPositionMarker.Bottom {
        // The int is read and dropped; its value never changes the result.
        parcel.readInt()
        return EpgBasePreview.AdapterPositionMarker.Bottom
    }

    override fun newArray(size: Int) = arrayOfNulls<EpgBasePreview.AdapterPositionMarker.Bottom?>(size)
}
