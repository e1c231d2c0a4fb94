/*
 * Returns the single EpisodeDefaultPreview object whenever one is read from a Parcel, so every
 * read yields the same instance.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeGridBasePreview.EpisodeDefaultPreview

class EpisodeDefaultPreviewCreator :
    Parcelable.Creator<EpisodeDefaultPreview?> {
    override fun createFromParcel(source: Parcel): EpisodeDefaultPreview = EpisodeDefaultPreview.also {
        // The int is read and discarded, which moves the parcel position past it.
        source.readInt()
    }

    override fun newArray(size: Int): Array<EpisodeDefaultPreview?> = arrayOfNulls(size)
}
