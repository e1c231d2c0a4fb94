/*
 * Rebuilds a filters preview row from a parcel: an element count, that many parcelable content
 * previews, then an int flag.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu

import android.os.Parcel
import android.os.Parcelable

class HorizontalMenuFiltersPreviewCreator : Parcelable.Creator<HorizontalMenuRowPreview.HorizontalMenuFiltersPreview> {

    override fun createFromParcel(parcel: Parcel): HorizontalMenuRowPreview.HorizontalMenuFiltersPreview {
        // The count must come before the items, and zero gives an empty list.
        val size = parcel.readInt()
        val list = ArrayList<Parcelable?>(size)
        repeat(size) {
            list.add(
                parcel.readParcelable<Parcelable>(
                    HorizontalMenuRowPreview.HorizontalMenuFiltersPreview::class.java.classLoader
                )
            )
        }
        // The flag is read only after all the items, following the write order; any nonzero value
        // becomes true, so 1 maps to true and 0 to false.
        return HorizontalMenuRowPreview.HorizontalMenuFiltersPreview(list as List<HorizontalMenuPreview.ContentPreview>, parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<HorizontalMenuRowPreview.HorizontalMenuFiltersPreview?> =
        arrayOfNulls(size)
}
