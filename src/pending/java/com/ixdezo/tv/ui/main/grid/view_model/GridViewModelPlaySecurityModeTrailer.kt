package com.ixdezo.tv.ui.main.grid.view_model

import trailer.SecurityModeTrailer

/**
 * Emits the SecurityModeTrailer event through the view model's mutableEvents.
 */
internal suspend fun GridViewModel.playSecurityModeTrailer() {
    mutableEvents.emit(SecurityModeTrailer)
}
