/*
 * Reads a ContentGroupPreview back from a parcel as uuid, name and size, in that order.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.data

import android.os.Parcel
import android.os.Parcelable

class ContentGroupPreviewCreator : Parcelable.Creator<EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview> {
    /**
     * Null strings become empty, so uuid and name are never null; size is taken as read.
     */
    override fun createFromParcel(source: Parcel): EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview =
        EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview(
            uuid = source.readString() ?: "",
            name = source.readString() ?: "",
            size = source.readInt()
        )

    override fun newArray(size: Int): Array<EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview?> {
        return Array(size) { null }
    }
}
