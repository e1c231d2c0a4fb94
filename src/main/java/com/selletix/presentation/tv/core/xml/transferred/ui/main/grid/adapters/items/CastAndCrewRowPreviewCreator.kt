/*
 * Rebuilds a CastAndCrewRowPreview from a Parcel by reading an entry count, that many parcelable
 * entries and then the row id, in that fixed order.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview.CastAndCrewRowPreview

class CastAndCrewRowPreviewCreator :
    Parcelable.Creator<CastAndCrewRowPreview<*>?> {
    /**
     * The suppression covers the cast of the nullable list to MutableList<WidgetPreview>, which
     * generic erasure leaves unchecked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): CastAndCrewRowPreview<*>? = CastAndCrewRowPreview<WidgetPreview>(
        // entries are added as read, null ones included
        list = mutableListOf<WidgetPreview?>().apply {
            repeat(times = source.readInt()) {
                add(source.readParcelable(CastAndCrewRowPreview::class.java.classLoader))
            }
        } as MutableList<WidgetPreview>,
        rowId = source.readString().orEmpty(),
    )

    override fun newArray(size: Int): Array<CastAndCrewRowPreview<*>?> = arrayOfNulls(size)
}
