package com.ixdezo.tv.ui.main.grid.view_model

import app.state.LoadingState

/**
 * Suspends until the event is accepted by uiEvents.
 */
internal suspend fun GridViewModel.emitLoadingState() {
    uiEvents.emit(LoadingState)
}
