/*
 * Returns the single TransparentPreview object for any Parcel and creates null-filled arrays of
 * the requested size.
 */
package tv.oneplusone.ui.menu.ui.model

import android.os.Parcel
import android.os.Parcelable

class TransparentPreviewCreator : Parcelable.Creator<MenuItemPreview.MenuPreview.TransparentPreview> {
    override fun createFromParcel(parcel: Parcel): MenuItemPreview.MenuPreview.TransparentPreview {
        // Reads and discards one int to keep the parcel position in step. The same instance is
        // returned every time.
        parcel.readInt()
        return MenuItemPreview.MenuPreview.TransparentPreview
    }

    override fun newArray(size: Int): Array<MenuItemPreview.MenuPreview.TransparentPreview?> {
        return arrayOfNulls(size)
    }
}
