/*
 * Restores the Search singleton from a parcel: one int is read and discarded, and then the shared
 * object is returned.
 */
package com.ixdezo.tv.ui.main.browser

import android.os.Parcel
import android.os.Parcelable

class SearchCreator : Parcelable.Creator<MenuAreaDetailScreenType.Search> {
    override fun createFromParcel(parcel: Parcel): MenuAreaDetailScreenType.Search {
        // Skips the marker written for the singleton
        parcel.readInt()
        // Returning the object itself keeps identity checks true after restoring.
        return MenuAreaDetailScreenType.Search
    }

    override fun newArray(size: Int): Array<out MenuAreaDetailScreenType.Search?> {
        // Creates an array of the requested size with every slot null.
        return arrayOfNulls(size)
    }
}
