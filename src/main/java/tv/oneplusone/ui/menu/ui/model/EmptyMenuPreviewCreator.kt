/*
 * Returns the single EmptyMenuPreview object for any Parcel, reading one int so the position moves
 * past it, and makes null-filled arrays on request.
 */
package tv.oneplusone.ui.menu.ui.model

import android.os.Parcel
import android.os.Parcelable

class EmptyMenuPreviewCreator : Parcelable.Creator<MenuItemPreview.EmptyMenuPreview> {
    override fun createFromParcel(parcel: Parcel): MenuItemPreview.EmptyMenuPreview {
        // Singleton marker; the stored int is consumed and ignored
        parcel.readInt()
        return MenuItemPreview.EmptyMenuPreview
    }

    override fun newArray(size: Int): Array<MenuItemPreview.EmptyMenuPreview?> {
        return arrayOfNulls(size)
    }
}
