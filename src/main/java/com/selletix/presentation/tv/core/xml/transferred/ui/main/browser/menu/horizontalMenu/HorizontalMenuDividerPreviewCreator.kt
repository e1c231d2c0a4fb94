/*
 * Restores the DividerPreview singleton from a parcel by reading the single int it was written
 * with.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu

import android.os.Parcel
import android.os.Parcelable

class HorizontalMenuDividerPreviewCreator : Parcelable.Creator<HorizontalMenuPreview.DividerPreview> {

    override fun createFromParcel(parcel: Parcel): HorizontalMenuPreview.DividerPreview {
        // Consume the marker written for the singleton
        parcel.readInt()
        // Returning the object itself keeps identity checks against DividerPreview true after
        // unparceling.
        return HorizontalMenuPreview.DividerPreview
    }

    override fun newArray(size: Int): Array<HorizontalMenuPreview.DividerPreview?> = arrayOfNulls(size)
}
