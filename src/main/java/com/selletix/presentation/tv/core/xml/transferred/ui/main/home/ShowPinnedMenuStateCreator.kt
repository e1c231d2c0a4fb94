/*
 * Restores the ShowPinnedMenu singleton from a Parcel.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.home

import android.os.Parcel
import android.os.Parcelable

class ShowPinnedMenuStateCreator : Parcelable.Creator<PinnedMenuState.ShowPinnedMenu> {
    /**
     * Reads and drops one int to advance the parcel before returning the shared object.
     */
    override fun createFromParcel(source: Parcel): PinnedMenuState.ShowPinnedMenu = PinnedMenuState.ShowPinnedMenu.also { source.readInt() }

    override fun newArray(size: Int): Array<PinnedMenuState.ShowPinnedMenu?> = arrayOfNulls(size)
}
