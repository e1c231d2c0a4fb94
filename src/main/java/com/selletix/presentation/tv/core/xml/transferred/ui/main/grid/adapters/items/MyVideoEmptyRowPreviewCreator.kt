/*
 * Rebuilds a MyVideoEmptyRowPreview from a Parcel as two strings, row id then background image,
 * each turned into an empty string when null.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview.EmptyGridRowPreview.MyVideoEmptyRowPreview

class MyVideoEmptyRowPreviewCreator :
    Parcelable.Creator<MyVideoEmptyRowPreview?> {
    override fun createFromParcel(source: Parcel): MyVideoEmptyRowPreview = MyVideoEmptyRowPreview(
        rowId = source.readString().orEmpty(),
        backgroundImage = source.readString().orEmpty(),
    )

    /**
     * The returned array has the requested size, with all slots null.
     */
    override fun newArray(size: Int): Array<MyVideoEmptyRowPreview?> = arrayOfNulls(size)
}
