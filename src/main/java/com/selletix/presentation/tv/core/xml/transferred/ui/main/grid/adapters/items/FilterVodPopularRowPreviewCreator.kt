/*
 * Rebuilds a FilterVodPopularRowPreview from a Parcel that holds just an entry count and that many
 * parcelable entries.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.FilterRowBasePreview.FilterVodPopularRowPreview

class FilterVodPopularRowPreviewCreator :
    Parcelable.Creator<FilterVodPopularRowPreview> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel) = FilterVodPopularRowPreview(
        // entries are added as read, null ones included
        listAssets = mutableListOf<Parcelable?>().apply {
            // A count of 4 gives four readParcelable calls, and each result is added to listAssets
            // in read order.
            repeat(times = source.readInt()) {
                add(source.readParcelable(FilterVodPopularRowPreview::class.java.classLoader))
            }
        } as ArrayList<Parcelable>,
    )

    /**
     * Every slot of the array starts as null.
     */
    override fun newArray(size: Int): Array<FilterVodPopularRowPreview?> = arrayOfNulls(size)
}
