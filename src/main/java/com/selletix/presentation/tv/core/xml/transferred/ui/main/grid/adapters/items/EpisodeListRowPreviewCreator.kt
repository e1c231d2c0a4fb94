/*
 * Rebuilds an EpisodeListRowPreview from a Parcel by reading an int count, that many parcelable
 * entries and then a row id that becomes empty when null.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview.EpisodeListRowPreview

class EpisodeListRowPreviewCreator :
    Parcelable.Creator<EpisodeListRowPreview<*>?> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): EpisodeListRowPreview<*>? = EpisodeListRowPreview<WidgetPreview>(
        // entries are added as read, null ones included
        list = mutableListOf<WidgetPreview?>().apply {
            repeat(times = source.readInt()) {
                // Each entry is loaded through the class loader of EpisodeListRowPreview's class,
                // so a count of 3 means three such reads before the row id.
                add(source.readParcelable(EpisodeListRowPreview::class.java.classLoader))
            }
        } as MutableList<WidgetPreview>,
        rowId = source.readString().orEmpty(),
    )

    override fun newArray(size: Int): Array<EpisodeListRowPreview<*>?> = arrayOfNulls(size)
}
