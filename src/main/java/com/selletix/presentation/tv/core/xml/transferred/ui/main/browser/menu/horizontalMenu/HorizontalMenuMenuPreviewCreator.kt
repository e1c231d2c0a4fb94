/*
 * Rebuilds a MenuPreview from a parcel by reading three fields in a fixed order: a MenuItemPreview
 * parcelable, a MenuItemInfo read inline through its own creator, and a string.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu

import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview

class HorizontalMenuMenuPreviewCreator : Parcelable.Creator<HorizontalMenuPreview.MenuPreview> {

    override fun createFromParcel(parcel: Parcel): HorizontalMenuPreview.MenuPreview {
        // MenuItemInfo is read straight through its CREATOR with no class-name header, so the
        // writer must have written its fields directly and not through writeParcelable.
        return HorizontalMenuPreview.MenuPreview(
            parcel.readParcelable<MenuItemPreview>(HorizontalMenuPreview.MenuPreview::class.java.classLoader),
            MenuItemInfo.CREATOR.createFromParcel(parcel),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<HorizontalMenuPreview.MenuPreview?> = arrayOfNulls(size)
}
