/*
 * After 500 ms, focuses the grid row at position and records it as the row holder's current key.
 */
package com.ixdezo.tv.ui.main.showmore

import kotlinx.coroutines.delay
import app.tvplatform.ViewUtils

internal suspend fun focusFirstElement(fragment: ShowMoreAssetsFragment, position: Int) {
    delay(500L)
    fragment.gridRecycler?.let { ViewUtils.setFocusAt(it, position) }
    fragment.viewModel.rowIndexHolder().currentKey = position
}
