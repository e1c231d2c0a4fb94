/*
 * Receives a trailer URL and starts its playback. If the active trailer's C equals this asset id,
 * it first clears the trailer state and sets the trailer mode to stopped. It then posts a PLAY
 * state to trailerPlayEvents with the URL, start position, sound setting and that match flag.
 * Finally it records the asset in the watch tracker and logs a watch event on the IO dispatcher.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import androidx.lifecycle.viewModelScope
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.TrailerPlayState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logging.Logger2 as Logger
import app.playback.state.PlayTrailerState
import trailer.AssetInfoRowPreviewCreator
import trailer.NoTrailer

class TrailerPlayCallback(
    private val gridViewModel: GridViewModel,
    private val assetId: String,
    private val startPosition: Long
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        if (gridViewModel.activeTrailer.C as String? == assetId) {
            with(gridViewModel) {
                _playTrailerState.update { NoTrailer }
                trailerMode = AssetInfoRowPreviewCreator.STOPPED
            }
        }

        Logger.info("TRAILER getTrailerUrlAndPlay(), " + " id = $assetId, position = $startPosition")
        gridViewModel.trailerPlayEvents.post(
            PlayTrailerState(
                url,
                TrailerPlayState.PLAY,
                startPosition,
                gridViewModel.isSoundEnabled(),
                gridViewModel.activeTrailer.C as String? == assetId
            )
        )
        gridViewModel.trailerWatchTracker.trailerId = assetId
        // Logging is launched in viewModelScope, so invoke returns without waiting for it.
        gridViewModel.viewModelScope.launch(Dispatchers.IO) {
            gridViewModel.logTrailerWatchEvent(assetId)
        }
    }
}
