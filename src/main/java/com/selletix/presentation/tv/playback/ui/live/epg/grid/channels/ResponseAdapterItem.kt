/*
 * Describes a loaded chunk for the channel adapter: the focused content group id, the content
 * groups, a loading marker, the response data and the adapter items. SingleContentGroupAdapterItem
 * holds these for one group, and TwoContentGroupAdapterItem also stores a topContentGroupId. The
 * abstract properties let callers read these fields without checking which variant they hold. The
 * two variants write their fields to the Parcel in different orders, so each creator has to match
 * its own variant's order.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.channels

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.ixdezo.android.domain.feature.live.LoadingMarker

/**
 * loadingMarker is open so the single-group variant can override it with its own constructor
 * property.
 */
sealed class ResponseAdapterItem(
    open val loadingMarker: LoadingMarker
) : Parcelable {

    abstract val focusedContentGroupId: String
    abstract val contentGroupList: List<EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview>
    abstract val responseItemData: List<Parcelable>
    abstract val adapterItems: List<Parcelable>

    data class SingleContentGroupAdapterItem(
        override val focusedContentGroupId: String,
        override val contentGroupList: List<EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview>,
        override val loadingMarker: LoadingMarker,
        override val responseItemData: List<Parcelable>,
        override val adapterItems: List<Parcelable>
    ) : ResponseAdapterItem(loadingMarker) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(focusedContentGroupId)
            dest.writeInt(contentGroupList.size)
            for (item in contentGroupList) {
                // contentGroupList is non-null here, so only a count is written before the groups,
                // with no null flag.
                item.writeToParcel(dest, flags)
            }
            // The marker is stored as its name string, and the creator has to map that string back
            // to a LoadingMarker.
            dest.writeString(loadingMarker.name)
            // Example: no response data and adapter items a and b write 0, then 2, a, b, after the
            // id, groups and marker.
            dest.writeInt(responseItemData.size)
            for (item in responseItemData) {
                dest.writeParcelable(item, flags)
            }
            dest.writeInt(adapterItems.size)
            for (item in adapterItems) {
                dest.writeParcelable(item, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SingleContentGroupAdapterItem> =
                SingleContentGroupAdapterItemCreator()
        }
    }

    /**
     * Passes marker to the base as loadingMarker, so loadingMarker and marker return the same
     * value. responseItemData is typed as ArrayList, narrower than the List in the base class.
     */
    data class TwoContentGroupAdapterItem(
        val topContentGroupId: String,
        override val focusedContentGroupId: String,
        override val contentGroupList: List<EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview>,
        override val responseItemData: ArrayList<Parcelable>,
        override val adapterItems: List<Parcelable>,
        val marker: LoadingMarker,
    ) : ResponseAdapterItem(marker) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The order is topContentGroupId, focusedContentGroupId, groups, response data,
            // adapter items and marker, unlike the single-group variant.
            dest.writeString(topContentGroupId)
            dest.writeString(focusedContentGroupId)
            dest.writeInt(contentGroupList.size)
            for (item in contentGroupList) {
                item.writeToParcel(dest, flags)
            }
            dest.writeInt(responseItemData.size)
            for (item in responseItemData) {
                dest.writeParcelable(item, flags)
            }
            dest.writeInt(adapterItems.size)
            for (item in adapterItems) {
                dest.writeParcelable(item, flags)
            }
            // Here the marker name comes last, while the single-group variant writes it after the
            // groups.
            dest.writeString(marker.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TwoContentGroupAdapterItem> =
                TwoContentGroupAdapterItemCreator()
        }
    }
}
