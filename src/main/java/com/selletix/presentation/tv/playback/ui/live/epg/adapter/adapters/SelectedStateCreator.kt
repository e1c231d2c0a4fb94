/*
 * Rebuilds SelectedState by consuming the one int its writeToParcel wrote and returning the
 * singleton; newArray gives a null-filled array of the requested size.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.adapter.adapters

import android.os.Parcel
import android.os.Parcelable

class SelectedStateCreator : Parcelable.Creator<BackgroundSelectedState.SelectedState> {
    override fun createFromParcel(parcel: Parcel): BackgroundSelectedState.SelectedState {
        parcel.readInt()
        return BackgroundSelectedState.SelectedState
    }

    override fun newArray(size: Int): Array<BackgroundSelectedState.SelectedState?> = arrayOfNulls(size)
}
