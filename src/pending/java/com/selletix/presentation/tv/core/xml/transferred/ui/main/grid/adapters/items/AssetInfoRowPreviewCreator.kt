package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview.AssetInfoRowPreview

/**
 * Reads the parcel as: the list count, the items, then the title, then isWatchable as an int where
 * nonzero means true.
 */
class AssetInfoRowPreviewCreator :
    Parcelable.Creator<AssetInfoRowPreview<*>?> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): AssetInfoRowPreview<*>? = AssetInfoRowPreview<Parcelable>(
        // entries are added as read, null ones included
        items = mutableListOf<Parcelable?>().apply {
            // Items are loaded with this class's classloader, so item classes must be reachable
            // through it.
            repeat(times = source.readInt()) {
                add(source.readParcelable(AssetInfoRowPreview::class.java.classLoader))
            }
        } as MutableList<Parcelable>,
        title = source.readString(),
        isWatchable = source.readInt() != 0,
    )

    override fun newArray(size: Int): Array<AssetInfoRowPreview<*>?> = arrayOfNulls(size)
}
