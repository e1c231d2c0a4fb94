/*
 * Rebuilds an EpisodePreview from a Parcel in a fixed order: an episode parcelable, a selection
 * flag, a play info string, a last location int, an id string, then an image count and that many
 * images.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.lordeLio.dto.ImageEntity
import com.lordeLio.dto.assets.TvEpisode
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeGridBasePreview.EpisodePreview

class EpisodePreviewCreator :
    Parcelable.Creator<EpisodePreview?> {
    /**
     * Unlike the row creators, the strings here keep null instead of falling back to empty, and
     * the image list is read last, after the id.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): EpisodePreview = EpisodePreview(
        episode = source.readParcelable<TvEpisode>(EpisodePreview::class.java.classLoader),
        isSelected = source.readInt() != 0,
        playInfo = source.readString(),
        lastLocation = source.readInt(),
        id = source.readString(),
        // entries are added as read, null ones included
        imageList = mutableListOf<ImageEntity?>().apply {
            repeat(times = source.readInt()) {
                add(source.readParcelable(EpisodePreview::class.java.classLoader))
            }
        } as MutableList<ImageEntity>,
    )

    override fun newArray(size: Int): Array<EpisodePreview?> = arrayOfNulls(size)
}
