/*
 * Rebuilds an AssetInfoRowPreview from a Parcel, reading in order an entry count, that many
 * parcelable entries, a row id and an int flag. The read order must match the order the values
 * were written, and any nonzero flag becomes true.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview.AssetInfoRowPreview

class AssetInfoRowPreviewCreator :
    Parcelable.Creator<AssetInfoRowPreview<*>?> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): AssetInfoRowPreview<*>? = AssetInfoRowPreview<WidgetPreview>(
        // entries are added as read, null ones included
        list = mutableListOf<WidgetPreview?>().apply {
            // A count of 2 reads two entries before the row id, while 0 or less reads none.
            repeat(times = source.readInt()) {
                add(source.readParcelable(AssetInfoRowPreview::class.java.classLoader))
            }
        } as MutableList<WidgetPreview>,
        rowId = source.readString().orEmpty(),
        updatePanelOnly = source.readInt() != 0,
    )

    override fun newArray(size: Int): Array<AssetInfoRowPreview<*>?> = arrayOfNulls(size)
}
