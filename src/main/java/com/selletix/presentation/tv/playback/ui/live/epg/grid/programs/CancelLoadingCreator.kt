/*
 * Rebuilds the CancelLoading singleton from a parcel.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.programs

import android.os.Parcel
import android.os.Parcelable

class CancelLoadingCreator : Parcelable.Creator<LoadingState.CancelLoading> {
    override fun createFromParcel(parcel: Parcel): LoadingState.CancelLoading {
        // Discards the marker int that CancelLoading writes, so the read position stays aligned
        // with the writer.
        parcel.readInt()
        return LoadingState.CancelLoading
    }

    override fun newArray(size: Int): Array<LoadingState.CancelLoading?> = arrayOfNulls(size)
}
