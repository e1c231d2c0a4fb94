/*
 * Rebuilds a DefaultEmptyRowPreview from a Parcel by reading two strings, row id first and
 * background image second, each becoming empty when null.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview.EmptyGridRowPreview.DefaultEmptyRowPreview

class DefaultEmptyRowPreviewCreator :
    Parcelable.Creator<DefaultEmptyRowPreview?> {
    override fun createFromParcel(source: Parcel): DefaultEmptyRowPreview = DefaultEmptyRowPreview(
        rowId = source.readString().orEmpty(),
        backgroundImage = source.readString().orEmpty(),
    )

    /**
     * Each slot of the returned array starts as null.
     */
    override fun newArray(size: Int): Array<DefaultEmptyRowPreview?> = arrayOfNulls(size)
}
