/*
 * Rebuilds an AnonymousProfilePreview from a Parcel by reading its five values in a fixed order,
 * which must match the order they were written in, and builds arrays of a given size filled with
 * nulls.
 */
package tv.oneplusone.ui.menu.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.content.ContentArea

class AnonymousProfilePreviewCreator : Parcelable.Creator<MenuItemPreview.AnonymousProfilePreview> {
    override fun createFromParcel(parcel: Parcel): MenuItemPreview.AnonymousProfilePreview {
        return with(parcel) {
            // A null ContentArea fails the cast, and a null or unknown type name throws. The flag
            // int maps 0 to false and any other value to true.
            MenuItemPreview.AnonymousProfilePreview(
                readParcelable<ContentArea>(MenuItemPreview.AnonymousProfilePreview::class.java.classLoader) as ContentArea,
                ProfileMenuItemType.valueOf(readString()!!),
                readString(),
                readInt() != 0,
                readString()
            )
        }
    }

    override fun newArray(size: Int): Array<MenuItemPreview.AnonymousProfilePreview?> = arrayOfNulls(size)
}
