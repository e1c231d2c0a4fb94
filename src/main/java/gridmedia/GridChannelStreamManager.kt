package gridmedia

import app.playback.state.PlayStreamState
import app.playback.state.StreamViewState
import com.ixdezo.android.domain.model.play.PlayableInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The live stream a grid plays behind its focused channel: the grid's view model sets what to
 * play, the home screen observes it and drives the player and the size of its view.
 */
class GridChannelStreamManager {

    private val playStateFlow: MutableStateFlow<PlayStreamState> = MutableStateFlow(PlayStreamState())
    val playStateFlowReadOnly: StateFlow<PlayStreamState> = playStateFlow.asStateFlow()

    private val windowStateFlow: MutableStateFlow<StreamViewState> = MutableStateFlow(StreamViewState.WINDOWED_STATE)
    val windowStateFlowReadOnly: StateFlow<StreamViewState> = windowStateFlow.asStateFlow()

    fun play(playableInfo: PlayableInfo) {
        updateState(PlayStreamState(playableInfo, PlayStreamState.PlayState.PLAY, PlayStreamState.PlayItemType.HOME))
    }

    fun updateState(state: PlayStreamState) {
        playStateFlow.update { state }
    }
}
