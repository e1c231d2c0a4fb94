/*
 * Rebuilds a FilterRowPreview from a Parcel by reading, in this order, an entry count, the
 * entries, the content group type, the row id and a bottom padding flag.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview.FilterRowPreview

class FilterRowPreviewCreator :
    Parcelable.Creator<FilterRowPreview<*>?> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): FilterRowPreview<*>? = FilterRowPreview<WidgetPreview>(
        // entries are added as read, null ones included
        list = mutableListOf<WidgetPreview?>().apply {
            repeat(times = source.readInt()) {
                // Two strings follow the last entry, content group type then row id, so swapping
                // their write order would swap the fields. Null strings become empty.
                add(source.readParcelable(FilterRowPreview::class.java.classLoader))
            }
        } as MutableList<WidgetPreview>,
        contentGroupType = source.readString().orEmpty(),
        rowId = source.readString().orEmpty(),
        needExtraRecyclerPaddingBottom = source.readInt() != 0,
    )

    override fun newArray(size: Int): Array<FilterRowPreview<*>?> = arrayOfNulls(size)
}
