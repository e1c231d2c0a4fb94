/*
 * Parcelable singleton background states for an EPG item, switched on by
 * BaseEpgAdapter.applyBackgroundState. Each object writes one int, and its creator class reads
 * that int back and returns the same object, so unparcelling keeps object identity.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.adapter.adapters

import android.os.Parcel
import android.os.Parcelable

sealed class BackgroundSelectedState : Parcelable {

    object SelectedState : BackgroundSelectedState() {

        @JvmField
        val CREATOR: Parcelable.Creator<SelectedState> = SelectedStateCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object UnselectedState : BackgroundSelectedState() {

        @JvmField
        val CREATOR: Parcelable.Creator<UnselectedState> = UnselectedStateCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object LastFocusState : BackgroundSelectedState() {

        @JvmField
        val CREATOR: Parcelable.Creator<LastFocusState> = LastFocusStateCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
