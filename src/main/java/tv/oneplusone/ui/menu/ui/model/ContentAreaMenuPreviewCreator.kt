/*
 * Restores a ContentAreaMenuPreview from a Parcel by reading a ContentArea, two int flags and two
 * nullable strings in alternating order, and creates null-filled arrays of the requested size.
 */
package tv.oneplusone.ui.menu.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.content.ContentArea

class ContentAreaMenuPreviewCreator : Parcelable.Creator<MenuItemPreview.MenuPreview.ContentAreaMenuPreview> {
    override fun createFromParcel(parcel: Parcel): MenuItemPreview.MenuPreview.ContentAreaMenuPreview {
        return with(parcel) {
            // The flags sit in the second and fourth positions, and each nonzero int becomes true.
            // Swapped reads would quietly mix up the flags or strings instead of failing.
            MenuItemPreview.MenuPreview.ContentAreaMenuPreview(
                readParcelable<ContentArea>(MenuItemPreview.MenuPreview.ContentAreaMenuPreview::class.java.classLoader) as ContentArea,
                readInt() != 0,
                readString(),
                readInt() != 0,
                readString()
            )
        }
    }

    override fun newArray(size: Int): Array<MenuItemPreview.MenuPreview.ContentAreaMenuPreview?> {
        return arrayOfNulls(size)
    }
}
