/*
 * Rebuilds a GridState from a Parcel by reading, in fixed order, a row count, that many row
 * previews, an int flag, a State enum name and another int flag.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview

class GridStateCreator : Parcelable.Creator<GridState> {
    override fun createFromParcel(parcel: Parcel): GridState {
        // Reads must mirror the write order exactly; a zero count yields an empty list.
        val size = parcel.readInt()
        val list = ArrayList<GridBaseRowPreview<*>>(size)
        for (i in 0 until size) {
            list.add(parcel.readParcelable<GridBaseRowPreview<*>>(GridState::class.java.classLoader)!!)
        }
        val isTnTOnlyState = parcel.readInt() != 0
        val state = GridState.State.valueOf(parcel.readString()!!)
        val closePanelOnFiltersSelected = parcel.readInt() != 0
        return GridState(list, isTnTOnlyState, state, closePanelOnFiltersSelected)
    }

    override fun newArray(size: Int): Array<GridState?> = arrayOfNulls(size)
}
