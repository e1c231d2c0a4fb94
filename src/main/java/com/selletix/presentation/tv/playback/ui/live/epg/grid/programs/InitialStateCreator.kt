/*
 * Rebuilds the State.Initial singleton from a parcel.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.programs

import android.os.Parcel
import android.os.Parcelable

class InitialStateCreator : Parcelable.Creator<State.Initial> {
    override fun createFromParcel(parcel: Parcel): State.Initial {
        // Discards the marker int State.Initial writes, keeping reads aligned.
        parcel.readInt()
        return State.Initial
    }

    override fun newArray(size: Int): Array<State.Initial?> = arrayOfNulls(size)
}
