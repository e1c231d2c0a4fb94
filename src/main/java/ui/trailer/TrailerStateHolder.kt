package ui.trailer

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.TrailerPlayState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.TrailerViewWindowState
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.vod.Vod
import playerstate.TrailerLocation
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.playback.state.PlayTrailerState as TrailerPlayData
import app.playback.state.TrailerViewState as TrailerWindowData

class TrailerStateHolder {

    /**
     * Starts with an empty id and DO_NOTHING, so collectors get a no-op value first.
     */
    val playStateFlow: MutableStateFlow<TrailerPlayData> = MutableStateFlow(TrailerPlayData("", TrailerPlayState.DO_NOTHING))
    /**
     * Read-only views are what observers should hold, so writes go only through the setters.
     */
    val readOnlyPlayState = playStateFlow.asStateFlow()

    val windowStateFlow: MutableStateFlow<TrailerWindowData> = MutableStateFlow(TrailerWindowData(TrailerViewWindowState.WINDOWED, 0.0f, 0))
    val readOnlyWindowState = windowStateFlow.asStateFlow()

    fun setPlayState(state: TrailerPlayData) {
        // StateFlow skips values equal to the current one, so setting the same state twice emits
        // once.
        playStateFlow.update { state }
    }

    fun setWindowState(state: TrailerWindowData) {
        windowStateFlow.update { state }
    }

    /** Where the trailer last asked for plays: in the grid or on an asset's details row. */
    private var trailerLocation: TrailerLocation = TrailerLocation.GRID

    fun setLocation(type: TrailerLocation) {
        trailerLocation = type
    }

    /**
     * Plays the trailer of [details] from [position]: the asset's own trailer url, else the first
     * of its trailers. An asset without one gives a blank url, which the home screen does not play.
     */
    fun playTrailer(details: Asset, position: Long) {
        val url = details.trailerUrl ?: (details as? Vod)?.trailers?.firstOrNull()?.url
        setPlayState(TrailerPlayData(url.orEmpty(), TrailerPlayState.PLAY, position))
    }
}
