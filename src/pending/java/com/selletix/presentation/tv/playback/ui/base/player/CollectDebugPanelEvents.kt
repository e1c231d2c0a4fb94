package com.selletix.presentation.tv.playback.ui.base.player

/**
 * Collects debug view toggle events from the view model and hands them to
 * [DebugPanelCollector], which shows or hides the debug player overlay.
 */
internal suspend fun AbstractPlaybackFragment<*, *>.collectDebugPanelEvents() {
    // Each emission is handed to a collector bound to this fragment.
    viewModel.debugPanelEvents.collect(DebugPanelCollector(this))
}
