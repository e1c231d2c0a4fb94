/*
 * Rebuilds a BlankRowPreview from a Parcel by reading an int count, that many parcelable entries
 * and then a row id, where a null id turns into an empty string.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview.BlankRowPreview

class BlankRowPreviewCreator :
    Parcelable.Creator<BlankRowPreview<*>?> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): BlankRowPreview<*>? = BlankRowPreview<WidgetPreview>(
        // entries are added as read, null ones included
        list = mutableListOf<WidgetPreview?>().apply {
            repeat(times = source.readInt()) {
                add(source.readParcelable(BlankRowPreview::class.java.classLoader))
            }
        } as MutableList<WidgetPreview>,
        rowId = source.readString().orEmpty(),
    )

    /**
     * Gives the framework an array of the requested size with every slot null, so size 3 yields
     * three nulls.
     */
    override fun newArray(size: Int): Array<BlankRowPreview<*>?> = arrayOfNulls(size)
}
