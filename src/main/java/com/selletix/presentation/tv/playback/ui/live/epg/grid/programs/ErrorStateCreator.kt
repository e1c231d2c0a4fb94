/*
 * Rebuilds the State.Error singleton from a parcel.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.programs

import android.os.Parcel
import android.os.Parcelable

class ErrorStateCreator : Parcelable.Creator<State.Error> {
    override fun createFromParcel(parcel: Parcel): State.Error {
        // Discards the marker int State.Error writes, so the read position stays aligned.
        parcel.readInt()
        return State.Error
    }

    override fun newArray(size: Int): Array<State.Error?> = arrayOfNulls(size)
}
