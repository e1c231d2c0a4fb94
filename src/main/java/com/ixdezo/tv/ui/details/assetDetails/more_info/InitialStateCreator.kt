/*
 * Restores the InitialState singleton from a parcel without creating a new instance.
 */
package com.ixdezo.tv.ui.details.assetDetails.more_info

import android.os.Parcel
import android.os.Parcelable

class InitialStateCreator : Parcelable.Creator<AssetMoreInfoState.InitialState> {
    override fun createFromParcel(parcel: Parcel): AssetMoreInfoState.InitialState {
        // Consumes one int to advance the read position; the value is discarded.
        parcel.readInt()
        return AssetMoreInfoState.InitialState
    }

    override fun newArray(size: Int): Array<AssetMoreInfoState.InitialState?> {
        return arrayOfNulls(size)
    }
}
