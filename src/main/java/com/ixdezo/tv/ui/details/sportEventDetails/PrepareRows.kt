package com.ixdezo.tv.ui.details.sportEventDetails

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState

/**
 * Readies freshly loaded rows for the grid: an asset info row among them is drawn whole, not as
 * an update of its panel only (the screen's renderState reads the flag).
 */
internal fun GridState.prepareRows() {
    rows.filterIsInstance<GridBaseRowPreview.AssetInfoRowPreview<*>>().forEach { it.updatePanelOnly = false }
}
