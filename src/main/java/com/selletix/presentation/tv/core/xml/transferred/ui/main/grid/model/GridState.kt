package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview

// Stands in for the grid screen state that no file of the tree declares: the rows on screen and where loading stands.
data class GridState(
    val rows: List<GridBaseRowPreview<*>>,
    val isTnTOnlyState: Boolean,
    val state: State,
    val closePanelOnFiltersSelected: Boolean,
) {
    constructor(rows: List<GridBaseRowPreview<*>>, state: State) : this(rows, false, state, false)

    enum class State { INITIAL, EMPTY, FILLED, CONTENT }
}
