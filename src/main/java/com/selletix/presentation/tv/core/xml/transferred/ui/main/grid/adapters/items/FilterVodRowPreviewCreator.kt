/*
 * Rebuilds a FilterVodRowPreview from a Parcel by reading an entry count and then that many
 * parcelable entries into listAssets.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.FilterRowBasePreview.FilterVodRowPreview

class FilterVodRowPreviewCreator :
    Parcelable.Creator<FilterVodRowPreview> {
    /**
     * The list is built with mutableListOf and cast to ArrayList<Parcelable>, which holds because
     * mutableListOf creates an ArrayList.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel) = FilterVodRowPreview(
        // entries are added as read, null ones included
        listAssets = mutableListOf<Parcelable?>().apply {
            repeat(times = source.readInt()) {
                add(source.readParcelable(FilterVodRowPreview::class.java.classLoader))
            }
        } as ArrayList<Parcelable>,
    )

    override fun newArray(size: Int): Array<FilterVodRowPreview?> = arrayOfNulls(size)
}
