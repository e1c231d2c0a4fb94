/*
 * Builds the grid for the given content area and config by calling loadGrid with a zero delay.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import com.ixdezo.android.domain.model.content.ContentArea
import com.brimetec.domain.model.ContentAreaConfig

internal fun GridViewModel.loadDataForArea(area: ContentArea, config: ContentAreaConfig) {
    loadGrid(area = area, config = config, delay = 0L)
}
