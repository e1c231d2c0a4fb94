/*
 * Rebuilds an OpenSideMenuItem from a Parcel by reading a preview, a back stack flag and a UUID,
 * and creates null-filled arrays of the requested size.
 */
package tv.oneplusone.ui.menu.ui.model

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

class OpenSideMenuItemCreator : Parcelable.Creator<OpenMenuItemEvent.OpenSideMenuItem> {
    override fun createFromParcel(parcel: Parcel): OpenMenuItemEvent.OpenSideMenuItem {
        return with(parcel) {
            // The flag read here keeps whatever clearBackStack value was stored, whereas the
            // two-argument constructor would make a new id.
            OpenMenuItemEvent.OpenSideMenuItem(
                readParcelable<MenuItemPreview>(OpenMenuItemEvent.OpenSideMenuItem::class.java.classLoader) as MenuItemPreview,
                readInt() != 0,
                readSerializable() as UUID
            )
        }
    }

    override fun newArray(size: Int): Array<OpenMenuItemEvent.OpenSideMenuItem?> {
        return arrayOfNulls(size)
    }
}
