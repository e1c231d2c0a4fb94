/*
 * Packs the current playback data, an optional play action event and an optional first playback
 * data into one Parcelable. writeToParcel writes the three fields in declaration order, and
 * createFromParcel must read them back in that same order, because a Parcel stores no field names.
 */
package com.ixdezo.tv.ui.profile.subscription.model

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent
import com.selletix.presentation.tv.playback.api.model.PlaybackData

data class PlaybackResult(
    val currentPlaybackData: PlaybackData,
    val event: PlayActionEvent?,
    val firstPlaybackData: PlaybackData?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(currentPlaybackData, flags)
        dest.writeParcelable(event, flags)
        dest.writeParcelable(firstPlaybackData, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaybackResult> = object : Parcelable.Creator<PlaybackResult> {
            // currentPlaybackData is non-null by type, so the !! throws if its slot reads back
            // null; the event and first playback data may come back null.
            override fun createFromParcel(parcel: Parcel): PlaybackResult = PlaybackResult(
                currentPlaybackData = parcel.readParcelable<PlaybackData>(PlaybackData::class.java.classLoader)!!,
                event = parcel.readParcelable<PlayActionEvent>(PlayActionEvent::class.java.classLoader),
                firstPlaybackData = parcel.readParcelable<PlaybackData>(PlaybackData::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<PlaybackResult?> = arrayOfNulls(size)
        }
    }
}
