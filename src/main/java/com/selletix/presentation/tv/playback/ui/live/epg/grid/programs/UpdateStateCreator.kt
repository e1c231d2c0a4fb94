/*
 * Rebuilds the State.Update singleton from a parcel.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.programs

import android.os.Parcel
import android.os.Parcelable

class UpdateStateCreator : Parcelable.Creator<State.Update> {
    override fun createFromParcel(parcel: Parcel): State.Update {
        // Discards the marker int State.Update writes, keeping reads aligned.
        parcel.readInt()
        return State.Update
    }

    override fun newArray(size: Int): Array<State.Update?> = arrayOfNulls(size)
}
