/*
 * Flow collector that switches a playback fragment's debug panel on or off for each emitted
 * Boolean.
 */
package com.selletix.presentation.tv.playback.ui.base.player

import kotlinx.coroutines.flow.FlowCollector

internal class DebugPanelCollector(
    private val fragment: AbstractPlaybackFragment<*, *>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.playerDebugCollector.enabled = value

        // The toggle runs after enabled is set, so update already sees the new value.
        fragment.playerDebugCollector.update(
            fragment::toggleDebugPanel
        )
    }
}
