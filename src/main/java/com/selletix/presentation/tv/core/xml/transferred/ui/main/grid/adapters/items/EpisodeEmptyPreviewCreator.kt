/*
 * Hands back the one EpisodeEmptyPreview object whenever it is read from a Parcel, so no new
 * instance is made.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeGridBasePreview.EpisodeEmptyPreview

class EpisodeEmptyPreviewCreator :
    Parcelable.Creator<EpisodeEmptyPreview?> {
    override fun createFromParcel(source: Parcel): EpisodeEmptyPreview = EpisodeEmptyPreview.also {
        // Reading the int advances the parcel by one value, and its content is ignored.
        source.readInt()
    }

    override fun newArray(size: Int): Array<EpisodeEmptyPreview?> = arrayOfNulls(size)
}
