package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview.EmptyGridRowPreview.MyVideoEmptyRowPreview

/**
 * Reads two nullable strings in order: text first, then buttonText.
 */
class MyVideoEmptyRowPreviewCreator :
    Parcelable.Creator<MyVideoEmptyRowPreview?> {
    override fun createFromParcel(source: Parcel): MyVideoEmptyRowPreview = MyVideoEmptyRowPreview(
        text = source.readString(),
        buttonText = source.readString(),
    )

    override fun newArray(size: Int): Array<MyVideoEmptyRowPreview?> = arrayOfNulls(size)
}
