/*
 * Rebuilds a SearchPreview from a parcel in a fixed order: a SearchFilter parcelable, a
 * MenuItemInfo read inline through its creator, then a string.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu

import android.os.Parcel
import android.os.Parcelable
import com.brimetec.domain.model.search.SearchFilter

class HorizontalMenuSearchPreviewCreator : Parcelable.Creator<HorizontalMenuPreview.ContentPreview.SearchPreview> {

    override fun createFromParcel(parcel: Parcel): HorizontalMenuPreview.ContentPreview.SearchPreview {
        // The SearchPreview class loader lets readParcelable resolve the SearchFilter class named
        // in the parcel, and readString gives null when null was written.
        return HorizontalMenuPreview.ContentPreview.SearchPreview(
            parcel.readParcelable<SearchFilter>(
                HorizontalMenuPreview.ContentPreview.SearchPreview::class.java.classLoader
            ),
            MenuItemInfo.CREATOR.createFromParcel(parcel),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<HorizontalMenuPreview.ContentPreview.SearchPreview?> =
        arrayOfNulls(size)
}
