package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview.CastAndCrewRowPreview

/**
 * Reads the parcel as: the list count, the items, then the title.
 */
class CastAndCrewRowPreviewCreator :
    Parcelable.Creator<CastAndCrewRowPreview<*>?> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): CastAndCrewRowPreview<*>? = CastAndCrewRowPreview<Parcelable>(
        // entries are added as read, null ones included
        items = mutableListOf<Parcelable?>().apply {
            // The list typed non-null may hold nulls read from the parcel.
            repeat(times = source.readInt()) {
                add(source.readParcelable(CastAndCrewRowPreview::class.java.classLoader))
            }
        } as MutableList<Parcelable>,
        title = source.readString(),
    )

    override fun newArray(size: Int): Array<CastAndCrewRowPreview<*>?> = arrayOfNulls(size)
}
