/*
 * Rebuilds UnselectedState by consuming the one int its writeToParcel wrote and returning the
 * singleton; newArray gives a null-filled array of the requested size.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.adapter.adapters

import android.os.Parcel
import android.os.Parcelable

class UnselectedStateCreator : Parcelable.Creator<BackgroundSelectedState.UnselectedState> {
    override fun createFromParcel(parcel: Parcel): BackgroundSelectedState.UnselectedState {
        parcel.readInt()
        return BackgroundSelectedState.UnselectedState
    }

    override fun newArray(size: Int): Array<BackgroundSelectedState.UnselectedState?> = arrayOfNulls(size)
}
