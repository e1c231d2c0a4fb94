package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.widgets.binders.grid.player

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Same 200-pixel extra layout space as SeasonsListLayoutManager, kept as a separate class for the
 * player grid.
 */
class PlayerSeasonsListLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false) {
    /**
     * we allocate extra screen pixels on both sides of the visible area, value 200 in pixels
     */
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        super.calculateExtraLayoutSpace(state, extraLayoutSpace)
        extraLayoutSpace[0] = 200
        extraLayoutSpace[1] = 200
    }
}
