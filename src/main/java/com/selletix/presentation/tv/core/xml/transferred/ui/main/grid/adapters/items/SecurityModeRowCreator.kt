/*
 * Rebuilds a SecurityModeRow from a Parcel by reading an entry count, that many parcelable entries
 * and the row id, in that order.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview.SecurityModeRow

class SecurityModeRowCreator :
    Parcelable.Creator<SecurityModeRow<*>?> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): SecurityModeRow<*>? = SecurityModeRow<WidgetPreview>(
        // entries are added as read, null ones included
        list = mutableListOf<WidgetPreview?>().apply {
            repeat(times = source.readInt()) {
                // Entries load through SecurityModeRow's class loader.
                add(source.readParcelable(SecurityModeRow::class.java.classLoader))
            }
        } as MutableList<WidgetPreview>,
        rowId = source.readString().orEmpty(),
    )

    /**
     * Yields an array of the requested size with every slot null, so size 2 gives two nulls.
     */
    override fun newArray(size: Int): Array<SecurityModeRow<*>?> = arrayOfNulls(size)
}
