/*
 * Models the outcome of loading more channels into the EPG channel grid as parcelable variants:
 * the Nothing singleton, or a top or bottom response carrying the last visible content group id,
 * the adapter items and an optional content group list. Each variant writes its own fields to a
 * Parcel and gets its CREATOR from a separate creator class, so the write order here must match
 * the read order there.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.channels

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview

sealed class LoadNewChannelResponse : Parcelable {

    object Nothing : LoadNewChannelResponse() {
        override fun describeContents(): Int = 0
        /**
         * Nothing writes only the int 1 and no other data.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
        @JvmField
        val CREATOR: Parcelable.Creator<LoadNewChannelResponse.Nothing> = NothingResponseCreator()
    }

    data class TopChannelResponse(
        val lastVisibleContentGroupId: String,
        val adapterList: List<Parcelable>,
        val contentGroupList: List<EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview>?,
    ) : LoadNewChannelResponse() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(lastVisibleContentGroupId)
            dest.writeInt(adapterList.size)
            for (item in adapterList) {
                // writeParcelable records each item's class name before its data, so adapterList
                // may mix Parcelable types and still be read back.
                dest.writeParcelable(item, flags)
            }
            // A 0/1 flag marks whether the list exists, so null stays distinct from empty: null
            // writes just 0, and two groups write 1, 2, then each group.
            if (contentGroupList == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(contentGroupList.size)
                for (item in contentGroupList) {
                    // Groups are written inline through their own writeToParcel with no class
                    // name, so the reader has to know they are ContentGroupPreview.
                    item.writeToParcel(dest, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TopChannelResponse> = TopChannelResponseCreator()
        }
    }

    /**
     * Uses the same field layout as TopChannelResponse, so a change to one layout must be made in
     * both and in both creators.
     */
    data class BottomChannelResponse(
        val lastVisibleContentGroupId: String,
        val adapterList: List<Parcelable>,
        val contentGroupList: List<EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview>?,
    ) : LoadNewChannelResponse() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(lastVisibleContentGroupId)
            dest.writeInt(adapterList.size)
            for (item in adapterList) {
                dest.writeParcelable(item, flags)
            }
            if (contentGroupList == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(contentGroupList.size)
                for (item in contentGroupList) {
                    item.writeToParcel(dest, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BottomChannelResponse> = BottomChannelResponseCreator()
        }
    }

}
