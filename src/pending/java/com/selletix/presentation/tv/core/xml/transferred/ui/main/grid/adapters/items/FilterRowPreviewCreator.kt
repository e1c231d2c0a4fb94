package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview.FilterRowPreview

/**
 * Reads the parcel as: the list count, the filter entries, title, subTitle, then isListSelected as
 * an int where nonzero means true.
 */
class FilterRowPreviewCreator :
    Parcelable.Creator<FilterRowPreview<*>?> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): FilterRowPreview<*>? = FilterRowPreview<Parcelable>(
        // entries are added as read, null ones included
        listFilterRow = mutableListOf<Parcelable?>().apply {
            // The entry order in the list equals the write order.
            repeat(times = source.readInt()) {
                add(source.readParcelable(FilterRowPreview::class.java.classLoader))
            }
        } as MutableList<Parcelable>,
        title = source.readString(),
        subTitle = source.readString(),
        isListSelected = source.readInt() != 0,
    )

    override fun newArray(size: Int): Array<FilterRowPreview<*>?> = arrayOfNulls(size)
}
