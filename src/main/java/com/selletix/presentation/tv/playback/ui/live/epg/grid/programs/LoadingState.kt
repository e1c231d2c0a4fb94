/*
 * Models a load as three parcelable cases: a message while loading, a data-free cancel signal, and
 * a success with an optional channel id. Each case has its own creator that reads back exactly
 * what the case writes.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.programs

import android.os.Parcel
import android.os.Parcelable

sealed class LoadingState : Parcelable {

    data class Loading(val loadingText: String) : LoadingState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(loadingText)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Loading> = LoadingCreator()
        }
    }

    object CancelLoading : LoadingState() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes one marker int, which CancelLoadingCreator reads and drops; the object carries no
         * data.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) { writeInt(1) }

        @JvmField
        val CREATOR: Parcelable.Creator<CancelLoading> = CancelLoadingCreator()
    }

    data class SuccessLoading(val channelId: String?) : LoadingState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            // channelId may be null, and SuccessLoadingCreator reads it back as nullable, so null
            // survives the round trip.
            writeString(channelId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SuccessLoading> =
                SuccessLoadingCreator()
        }
    }
}
