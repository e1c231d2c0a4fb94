/*
 * Turns parcel data back into the Gallery singleton: one int is consumed, and the same shared
 * object is returned every time.
 */
package com.ixdezo.tv.ui.main.browser

import android.os.Parcel
import android.os.Parcelable

class GalleryCreator : Parcelable.Creator<MenuAreaDetailScreenType.Gallery> {
    override fun createFromParcel(parcel: Parcel): MenuAreaDetailScreenType.Gallery {
        // Skips the marker written for the singleton
        parcel.readInt()
        // Returning the object keeps equality and identity checks working after restoring.
        return MenuAreaDetailScreenType.Gallery
    }

    override fun newArray(size: Int): Array<out MenuAreaDetailScreenType.Gallery?> {
        // Creates an array of the given size with all entries null.
        return arrayOfNulls(size)
    }
}
