/*
 * Rebuilds an areas preview row from a parcel. It reads an element count, then that many
 * parcelable entries, and wraps the list in HorizontalMenuAreasPreview, so the reads must follow
 * the order the writer used.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu

import android.os.Parcel
import android.os.Parcelable

class HorizontalMenuAreasPreviewCreator : Parcelable.Creator<HorizontalMenuRowPreview.HorizontalMenuAreasPreview> {

    override fun createFromParcel(parcel: Parcel): HorizontalMenuRowPreview.HorizontalMenuAreasPreview {
        // A count of zero gives an empty list and reads nothing more.
        val size = parcel.readInt()
        val list = ArrayList<Parcelable?>(size)
        repeat(size) {
            list.add(
                parcel.readParcelable<Parcelable>(
                    HorizontalMenuRowPreview.HorizontalMenuAreasPreview::class.java.classLoader
                )
            )
        }
        return HorizontalMenuRowPreview.HorizontalMenuAreasPreview(list as List<HorizontalMenuPreview>)
    }

    override fun newArray(size: Int): Array<HorizontalMenuRowPreview.HorizontalMenuAreasPreview?> =
        arrayOfNulls(size)
}
