/*
 * Defines four data-free states. Each is a singleton that writes one marker int to a parcel and
 * has a creator that consumes that int and returns the same instance, so equality and identity
 * checks survive a parcel round trip.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.programs

import android.os.Parcel
import android.os.Parcelable

sealed class State : Parcelable {
    object Initial : State() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) { writeInt(1) }

        @JvmField
        val CREATOR: Parcelable.Creator<Initial> = InitialStateCreator()
    }

    object Error : State() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) { writeInt(1) }

        @JvmField
        val CREATOR: Parcelable.Creator<Error> = ErrorStateCreator()
    }

    object Update : State() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) { writeInt(1) }

        @JvmField
        val CREATOR: Parcelable.Creator<Update> = UpdateStateCreator()
    }

    object RefreshProgress : State() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) { writeInt(1) }

        @JvmField
        val CREATOR: Parcelable.Creator<RefreshProgress> = RefreshProgressStateCreator()
    }
}
