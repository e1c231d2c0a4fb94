/*
 * Rebuilds a UserProfilePreview from a Parcel by reading a ContentArea, two nullable strings, a
 * ProfileMenuItemType name, an int flag and a final string, and creates null-filled arrays on
 * request.
 */
package tv.oneplusone.ui.menu.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.content.ContentArea

class UserProfilePreviewCreator : Parcelable.Creator<MenuItemPreview.UserProfilePreview> {
    override fun createFromParcel(parcel: Parcel): MenuItemPreview.UserProfilePreview {
        return with(parcel) {
            // Here the type name comes after two strings, not straight after the ContentArea as in
            // the anonymous preview. Reading out of order would pass a wrong string to valueOf and
            // throw.
            MenuItemPreview.UserProfilePreview(
                readParcelable<ContentArea>(MenuItemPreview.UserProfilePreview::class.java.classLoader) as ContentArea,
                readString(),
                readString(),
                ProfileMenuItemType.valueOf(readString()!!),
                readInt() != 0,
                readString()
            )
        }
    }

    override fun newArray(size: Int): Array<MenuItemPreview.UserProfilePreview?> {
        return arrayOfNulls(size)
    }

}
