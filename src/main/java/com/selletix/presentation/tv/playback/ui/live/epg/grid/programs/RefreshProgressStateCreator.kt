/*
 * Rebuilds the State.RefreshProgress singleton from a parcel.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.programs

import android.os.Parcel
import android.os.Parcelable

class RefreshProgressStateCreator : Parcelable.Creator<State.RefreshProgress> {
    override fun createFromParcel(parcel: Parcel): State.RefreshProgress {
        // Discards the marker int RefreshProgress writes, so the parcel's read position matches
        // the writer.
        parcel.readInt()
        return State.RefreshProgress
    }

    override fun newArray(size: Int): Array<State.RefreshProgress?> = arrayOfNulls(size)
}
