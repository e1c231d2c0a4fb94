/*
 * Rebuilds a FilterEventRowPreview from a Parcel whose only content is an entry count followed by
 * that many parcelable entries.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.FilterRowBasePreview.FilterEventRowPreview

class FilterEventRowPreviewCreator :
    Parcelable.Creator<FilterEventRowPreview> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel) = FilterEventRowPreview(
        // entries are added as read, null ones included
        listAssets = mutableListOf<Parcelable?>().apply {
            repeat(times = source.readInt()) {
                // Entries resolve with the class loader of FilterEventRowPreview's class, and a
                // count of 0 leaves listAssets empty.
                add(source.readParcelable(FilterEventRowPreview::class.java.classLoader))
            }
        } as ArrayList<Parcelable>,
    )

    override fun newArray(size: Int): Array<FilterEventRowPreview?> = arrayOfNulls(size)
}
