/*
 * Rebuilds LoadingState.SuccessLoading from its single parcelled string.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.programs

import android.os.Parcel
import android.os.Parcelable

class SuccessLoadingCreator : Parcelable.Creator<LoadingState.SuccessLoading> {
    /**
     * A null channelId written by SuccessLoading comes back as null, since readString is used
     * without an assertion.
     */
    override fun createFromParcel(parcel: Parcel): LoadingState.SuccessLoading = LoadingState.SuccessLoading(parcel.readString())

    override fun newArray(size: Int): Array<LoadingState.SuccessLoading?> = arrayOfNulls(size)
}
