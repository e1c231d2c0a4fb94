/*
 * Restores an OpenHorizontalMenuItem from a Parcel by reading a MenuItemPreview, an int flag and a
 * serialized UUID in that order, and creates null-filled arrays of the requested size.
 */
package tv.oneplusone.ui.menu.ui.model

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

class OpenHorizontalMenuItemCreator : Parcelable.Creator<OpenMenuItemEvent.OpenHorizontalMenuItem> {
    override fun createFromParcel(parcel: Parcel): OpenMenuItemEvent.OpenHorizontalMenuItem {
        return with(parcel) {
            // The stored eventId is reused, so the rebuilt event equals the one written. A null
            // preview or id throws on the cast.
            OpenMenuItemEvent.OpenHorizontalMenuItem(
                readParcelable<MenuItemPreview>(OpenMenuItemEvent.OpenHorizontalMenuItem::class.java.classLoader) as MenuItemPreview,
                readInt() != 0,
                readSerializable() as UUID
            )
        }
    }

    override fun newArray(size: Int): Array<OpenMenuItemEvent.OpenHorizontalMenuItem?> {
        return arrayOfNulls(size)
    }
}
