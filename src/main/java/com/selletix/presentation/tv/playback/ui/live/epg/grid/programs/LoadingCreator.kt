/*
 * Rebuilds LoadingState.Loading from its single parcelled string.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.programs

import android.os.Parcel
import android.os.Parcelable

class LoadingCreator : Parcelable.Creator<LoadingState.Loading> {
    /**
     * The non-null assertion relies on Loading writing its non-null loadingText; a missing string
     * throws here.
     */
    override fun createFromParcel(parcel: Parcel): LoadingState.Loading = LoadingState.Loading(parcel.readString()!!)

    override fun newArray(size: Int): Array<LoadingState.Loading?> = arrayOfNulls(size)
}
