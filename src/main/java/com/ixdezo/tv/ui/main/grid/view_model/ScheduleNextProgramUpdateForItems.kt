/*
 * Waits the given delay, then asks the grid view model to request each listed channel again by its
 * id.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun scheduleNextProgramUpdateForItems(
    delayMillis: Long,
    scope: CoroutineScope,
    itemsWithExpiredPrograms: List<ChannelBasePreview.ChannelPreview>,
    gridViewModel: GridViewModel
) {
    delay(delayMillis)

    // Checked after the wait, so a scope cancelled in the meantime sends no requests.
    if (scope.isActive) {

        itemsWithExpiredPrograms.forEach { channelPreview ->
            gridViewModel.requestLiveChannel(channelPreview.id)
        }
    }
}
