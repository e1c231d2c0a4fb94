/*
 * Creates EmptyContentGroupPreview from a parcel; as a single object it needs no field values.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.data

import android.os.Parcel
import android.os.Parcelable

class EmptyContentGroupPreviewCreator : Parcelable.Creator<EpgBasePreview.ContentGroupBasePreview.EmptyContentGroupPreview> {
    override fun createFromParcel(source: Parcel): EpgBasePreview.ContentGroupBasePreview.EmptyContentGroupPreview {
        // Skips one int so the parcel's read position moves on; the value has no effect.
        source.readInt()
        return EpgBasePreview.ContentGroupBasePreview.EmptyContentGroupPreview
    }

    override fun newArray(size: Int): Array<EpgBasePreview.ContentGroupBasePreview.EmptyContentGroupPreview?> {
        return Array(size) { null }
    }
}
