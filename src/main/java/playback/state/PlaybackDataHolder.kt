/*
 * Holds the current PlaybackData in a state flow that starts as EMPTY and is exposed read-only,
 * next to a mode field that nothing observes.
 */
package playback.state

import com.selletix.presentation.tv.playback.api.model.PlaybackData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import playback.PlaybackMode

class PlaybackDataHolder {

    private val playbackDataFlow = MutableStateFlow(PlaybackData.EMPTY)
    val playbackFlow = playbackDataFlow.asStateFlow()

    var mode = PlaybackMode.Downloads

    fun setPlaybackData(playbackData: PlaybackData) {
        playbackDataFlow.update { playbackData }
    }
}
