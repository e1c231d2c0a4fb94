/*
 * Restores an UpdatePinnedMenu state from a Parcel.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.home

import android.os.Parcel
import android.os.Parcelable

class UpdatePinnedMenuStateCreator : Parcelable.Creator<PinnedMenuState.UpdatePinnedMenu> {
    /**
     * The long read becomes the stamp, keeping equality tied to the written value rather than a
     * fresh nanoTime.
     */
    override fun createFromParcel(source: Parcel): PinnedMenuState.UpdatePinnedMenu = PinnedMenuState.UpdatePinnedMenu(
        source.readLong()
    )

    override fun newArray(size: Int): Array<PinnedMenuState.UpdatePinnedMenu?> = arrayOfNulls(size)
}
