/*
 * Rebuilds a ContentGroupRowPreview from a Parcel by reading, in this order, an entry count, the
 * entries, the content group view type, the row id and a margin flag.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview.ContentGroupRowPreview

class ContentGroupRowPreviewCreator :
    Parcelable.Creator<ContentGroupRowPreview<*>?> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): ContentGroupRowPreview<*>? = ContentGroupRowPreview<WidgetPreview>(
        // entries are added as read, null ones included
        list = mutableListOf<WidgetPreview?>().apply {
            // With a count of 1, one entry is read before the view type string. Null strings
            // become empty, and any nonzero final int gives true.
            repeat(times = source.readInt()) {
                add(source.readParcelable(ContentGroupRowPreview::class.java.classLoader))
            }
        } as MutableList<WidgetPreview>,
        contentGroupViewType = source.readString().orEmpty(),
        rowId = source.readString().orEmpty(),
        shouldSetDefaultStartMargin = source.readInt() != 0,
    )

    override fun newArray(size: Int): Array<ContentGroupRowPreview<*>?> = arrayOfNulls(size)
}
