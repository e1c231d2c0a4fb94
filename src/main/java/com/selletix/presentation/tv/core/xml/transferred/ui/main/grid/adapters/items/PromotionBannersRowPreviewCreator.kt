/*
 * Rebuilds a PromotionBannersRowPreview from a Parcel by reading an entry count, that many
 * parcelable entries and then the row id, in that order.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview.PromotionBannersRowPreview

class PromotionBannersRowPreviewCreator :
    Parcelable.Creator<PromotionBannersRowPreview<*>?> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): PromotionBannersRowPreview<*>? = PromotionBannersRowPreview<WidgetPreview>(
        // entries are added as read, null ones included
        list = mutableListOf<WidgetPreview?>().apply {
            repeat(times = source.readInt()) {
                // Each entry loads through the class loader of PromotionBannersRowPreview's class.
                // With a count of 0, only the row id is read after the count.
                add(source.readParcelable(PromotionBannersRowPreview::class.java.classLoader))
            }
        } as MutableList<WidgetPreview>,
        rowId = source.readString().orEmpty(),
    )

    override fun newArray(size: Int): Array<PromotionBannersRowPreview<*>?> = arrayOfNulls(size)
}
