/*
 * Packs the playback data, an optional play action event and optional fallback playback data into
 * one Parcelable result.
 */
package com.ixdezo.tv.ui.result

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent
import com.selletix.presentation.tv.playback.api.model.PlaybackData
import app.parcel3.ParcelableCreator

class PlayResult(
    val playbackData: PlaybackData,
    val playActionEvent: PlayActionEvent?,
    val fallbackPlaybackData: PlaybackData?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all three values in declaration order, including nulls; reading the parcel back must
     * consume them in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(playbackData, flags)
        dest.writeParcelable(playActionEvent, flags)
        dest.writeParcelable(fallbackPlaybackData, flags)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PlayResult> = ParcelableCreator(2) as Parcelable.Creator<PlayResult>
    }
}
