/*
 * Emits the single LoadingState object through uiEvents, suspending until the emit returns.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.LoadingState

internal suspend fun GridViewModel.emitLoadingState() {
    uiEvents.emit(LoadingState)
}
