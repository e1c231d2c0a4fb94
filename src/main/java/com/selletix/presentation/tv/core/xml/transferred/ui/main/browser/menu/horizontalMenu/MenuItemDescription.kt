/*
 * Holds a menu item's title and optional subtitle, which defaults to an empty string, and writes
 * them by hand to a Parcel. The private constructor reads the two strings back in the order
 * writeToParcel writes them, and CREATOR builds instances from a parcel through that constructor.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu

import android.os.Parcel
import android.os.Parcelable

data class MenuItemDescription(
    val title: String,
    val subtitle: String = ""
) : Parcelable {

    /**
     * A null string read from the parcel becomes "", so a round trip never yields a null title or
     * subtitle.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * Title is written before subtitle, and the private constructor must read them in that same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuItemDescription> =
            object : Parcelable.Creator<MenuItemDescription> {
                override fun createFromParcel(parcel: Parcel): MenuItemDescription = MenuItemDescription(parcel)

                override fun newArray(size: Int): Array<MenuItemDescription?> = arrayOfNulls(size)
            }
    }
}
