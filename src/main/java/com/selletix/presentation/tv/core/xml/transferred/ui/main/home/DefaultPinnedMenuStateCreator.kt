/*
 * Restores the Default pinned menu state from a Parcel, returning the shared singleton.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.home

import android.os.Parcel
import android.os.Parcelable

class DefaultPinnedMenuStateCreator : Parcelable.Creator<PinnedMenuState.Default> {
    /**
     * Reads and drops one int so the parcel position moves past it.
     */
    override fun createFromParcel(source: Parcel): PinnedMenuState.Default = PinnedMenuState.Default.also { source.readInt() }

    override fun newArray(size: Int): Array<PinnedMenuState.Default?> = arrayOfNulls(size)
}
