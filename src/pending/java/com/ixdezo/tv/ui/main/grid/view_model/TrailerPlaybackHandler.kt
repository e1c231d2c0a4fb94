/*
 * Returns a callback that takes a resolved trailer URL and starts home playback of it as a single
 * file. It then records the trailer id as being watched and logs the watch event on IO without
 * waiting for it.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import androidx.lifecycle.viewModelScope
import app.playback.state.PlayStreamState.PlayItemType
import app.playback.state.PlayStreamState.PlayState
import com.ixdezo.android.domain.model.play.PlayableFile
import com.ixdezo.android.domain.model.play.PlayableInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.Logger2
import app.playback.state.PlayStreamState
import util.wrapInList

fun GridViewModel.trailerPlaybackHandler(
    trailerId: String
): (String) -> Unit = { url ->
    Logger2.info("TRAILER getTrailerUrlAndPlay(),  id = $trailerId, position = 0")
    val playableInfo = PlayableInfo(PlayableFile(url).wrapInList())
    playStreamState.set(
        PlayStreamState(
            playableInfo = playableInfo,
            playState = PlayState.PLAY,
            playItemType = PlayItemType.HOME
        )
    )
    trailerWatchState.trailerId = trailerId
    viewModelScope.launch(Dispatchers.IO) {
        // Logging starts only after the play state is set, so playback never waits on it.
        logTrailerWatchEvent(trailerId)
    }
}
