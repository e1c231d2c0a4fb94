/*
 * Rebuilds LastFocusState by consuming the one int its writeToParcel wrote and returning the
 * singleton; newArray gives a null-filled array of the requested size.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.adapter.adapters

import android.os.Parcel
import android.os.Parcelable

class LastFocusStateCreator : Parcelable.Creator<BackgroundSelectedState.LastFocusState> {
    override fun createFromParcel(parcel: Parcel): BackgroundSelectedState.LastFocusState {
        parcel.readInt()
        return BackgroundSelectedState.LastFocusState
    }

    override fun newArray(size: Int): Array<BackgroundSelectedState.LastFocusState?> = arrayOfNulls(size)
}
