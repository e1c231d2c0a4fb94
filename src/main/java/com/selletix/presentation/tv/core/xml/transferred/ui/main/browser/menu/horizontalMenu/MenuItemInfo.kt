/*
 * Bundles a menu item's description, background image string and drawable icon id into one
 * hand-parcelled value. The nested description is written and read inline through its own
 * writeToParcel and CREATOR, without a type marker. Reading therefore depends on the exact field
 * order title, subtitle, bgImage, icon.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class MenuItemInfo(
    val itemDescription: MenuItemDescription,
    val bgImage: String,
    @DrawableRes val icon: Int,
) : Parcelable {
    /**
     * The description is read first by calling MenuItemDescription.CREATOR directly, which matches
     * writeToParcel writing its fields inline. The !! on bgImage throws NullPointerException if a
     * null string is read.
     */
    private constructor(parcel: Parcel) : this(
        itemDescription = MenuItemDescription.CREATOR.createFromParcel(parcel),
        bgImage = parcel.readString()!!,
        icon = parcel.readInt()
    )

    /**
     * flags are passed through to the nested description so both layers write with the same flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        itemDescription.writeToParcel(parcel, flags)
        parcel.writeString(bgImage)
        parcel.writeInt(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuItemInfo> =
            object : Parcelable.Creator<MenuItemInfo> {
                override fun createFromParcel(parcel: Parcel): MenuItemInfo = MenuItemInfo(parcel)

                override fun newArray(size: Int): Array<MenuItemInfo?> = arrayOfNulls(size)
            }
    }
}
