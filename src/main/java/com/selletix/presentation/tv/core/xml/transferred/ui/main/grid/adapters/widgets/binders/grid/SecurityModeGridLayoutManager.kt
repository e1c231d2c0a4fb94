package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.widgets.binders.grid

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid whose layout pass lays out 400 extra pixels before and after the visible area on every
 * pass, so offscreen rows are bound before they scroll in.
 */
class SecurityModeGridLayoutManager(spanCount: Int, orientation: Int) : GridLayoutManager(null, spanCount, orientation, false) {
    /**
     * we allocate extra screen pixels on both sides of the visible area, value 400 in pixels
     */
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        super.calculateExtraLayoutSpace(state, extraLayoutSpace)
        extraLayoutSpace[0] = 400
        extraLayoutSpace[1] = 400
    }
}
