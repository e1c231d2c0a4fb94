package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.widgets.binders.grid

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SeasonsListLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false) {
    /**
     * we allocate extra screen pixels on both sides of the visible area, value 200 in pixels
     */
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // The super call runs first and its values are then overwritten, so the base calculation
        // never affects the result; index 0 is the start side and index 1 the end side.
        super.calculateExtraLayoutSpace(state, extraLayoutSpace)
        extraLayoutSpace[0] = 200
        extraLayoutSpace[1] = 200
    }
}
