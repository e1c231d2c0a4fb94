/*
 * Restores the HidePinnedMenu state from a Parcel; the singleton needs no fields.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.home

import android.os.Parcel
import android.os.Parcelable

class HidePinnedMenuStateCreator : Parcelable.Creator<PinnedMenuState.HidePinnedMenu> {
    /**
     * Reads and drops one int so the parcel position moves past it.
     */
    override fun createFromParcel(source: Parcel): PinnedMenuState.HidePinnedMenu = PinnedMenuState.HidePinnedMenu.also { source.readInt() }

    override fun newArray(size: Int): Array<PinnedMenuState.HidePinnedMenu?> = arrayOfNulls(size)
}
