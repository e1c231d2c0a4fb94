/*
 * Rebuilds a PromoZoneRowPreview from a Parcel by reading an int count, that many parcelable
 * entries and then a row id that defaults to empty when null.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview.PromoZoneRowPreview

class PromoZoneRowPreviewCreator :
    Parcelable.Creator<PromoZoneRowPreview<*>?> {
    /**
     * The suppression covers the unchecked cast of the nullable list to
     * MutableList<WidgetPreview>. Because of erasure, the cast checks no element.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): PromoZoneRowPreview<*>? = PromoZoneRowPreview<WidgetPreview>(
        // entries are added as read, null ones included
        list = mutableListOf<WidgetPreview?>().apply {
            repeat(times = source.readInt()) {
                add(source.readParcelable(PromoZoneRowPreview::class.java.classLoader))
            }
        } as MutableList<WidgetPreview>,
        rowId = source.readString().orEmpty(),
    )

    override fun newArray(size: Int): Array<PromoZoneRowPreview<*>?> = arrayOfNulls(size)
}
