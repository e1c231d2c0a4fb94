/*
 * Rebuilds a FilterChannelRowPreview from a Parcel, reading only an entry count and that many
 * parcelable entries.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.FilterRowBasePreview.FilterChannelRowPreview

class FilterChannelRowPreviewCreator :
    Parcelable.Creator<FilterChannelRowPreview> {
    /**
     * The entries go into a list built by mutableListOf, which creates an ArrayList, and the list
     * is then cast to ArrayList<Parcelable>. The return type is inferred from the constructor
     * call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel) = FilterChannelRowPreview(
        // entries are added as read, null ones included
        listAssets = mutableListOf<Parcelable?>().apply {
            repeat(times = source.readInt()) {
                add(source.readParcelable(FilterChannelRowPreview::class.java.classLoader))
            }
        } as ArrayList<Parcelable>,
    )

    override fun newArray(size: Int): Array<FilterChannelRowPreview?> = arrayOfNulls(size)
}
