/*
 * Stores a changed row index in the grid view model. Near the end of the loaded rows, it
 * prefetches more of the current content area and keeps the subscription in the view model's
 * disposables.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import callbacks.ContentAreaPrefetchCallback
import io.reactivex.rxkotlin.subscribeBy

private fun validateChangeRowIndex(index: Int, gridViewModel: GridViewModel) {
    val streamingResultHolder = gridViewModel.streamingResultHolder

    if (index != gridViewModel.rowIndex) {
        gridViewModel.rowIndex = index
        val pager = streamingResultHolder.primary
        // For example, with loadCount 10, an index of 8 or more triggers a prefetch, but only if
        // the pager has a next page.
        if (index >= pager.loadCount - 2 && pager.state.hasNext()) {
            gridViewModel.contentAreaState.contentArea?.areaId?.let { areaId ->
                val subscribeBy = streamingResultHolder.prefetchContentArea(areaId).subscribeBy(
                    onError = ContentAreaPrefetchCallback(gridViewModel, 0),
                    onSuccess = ContentAreaPrefetchCallback(gridViewModel, 1)
                )

                gridViewModel.disposables.add(subscribeBy)
            }
        }
    }
}
