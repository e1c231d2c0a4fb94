/*
 * Rebuilds an OpenContentAreaMenuItem from a Parcel by reading a MenuItemPreview, a back stack
 * flag and a serialized UUID, keeping the event id that was stored rather than making a new one.
 */
package tv.oneplusone.ui.menu.ui.model

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

class OpenContentAreaMenuItemCreator : Parcelable.Creator<OpenMenuItemEvent.OpenContentAreaMenuItem> {
    override fun createFromParcel(parcel: Parcel): OpenMenuItemEvent.OpenContentAreaMenuItem {
        return with(parcel) {
            // The preview is read with this class's loader, so any MenuItemPreview subtype can
            // come back. A null preview or id fails its cast.
            OpenMenuItemEvent.OpenContentAreaMenuItem(
                readParcelable<MenuItemPreview>(OpenMenuItemEvent.OpenContentAreaMenuItem::class.java.classLoader) as MenuItemPreview,
                readInt() != 0,
                readSerializable() as UUID
            )
        }
    }

    override fun newArray(size: Int): Array<OpenMenuItemEvent.OpenContentAreaMenuItem?> {
        return arrayOfNulls(size)
    }
}
