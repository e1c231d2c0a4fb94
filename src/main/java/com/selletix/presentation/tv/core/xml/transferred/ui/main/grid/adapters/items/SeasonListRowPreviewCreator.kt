/*
 * Rebuilds a SeasonListRowPreview from a Parcel by reading an int count, that many parcelable
 * entries and then a row id.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview.SeasonListRowPreview

class SeasonListRowPreviewCreator :
    Parcelable.Creator<SeasonListRowPreview<*>?> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): SeasonListRowPreview<*>? = SeasonListRowPreview<WidgetPreview>(
        // entries are added as read, null ones included
        list = mutableListOf<WidgetPreview?>().apply {
            // The count comes first, so with a count of 3 the fourth value read is the row id. A
            // null row id turns into an empty string.
            repeat(times = source.readInt()) {
                add(source.readParcelable(SeasonListRowPreview::class.java.classLoader))
            }
        } as MutableList<WidgetPreview>,
        rowId = source.readString().orEmpty(),
    )

    override fun newArray(size: Int): Array<SeasonListRowPreview<*>?> = arrayOfNulls(size)
}
