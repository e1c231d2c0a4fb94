package livehelper

import com.selletix.presentation.tv.playback.ui.live.playback.TVPlaybackSessionStore

/**
 * The live controls' view of the live player's speed: the speed the playback session store holds
 * for the current track (the decreased speed of a channel in the experiment, otherwise 1.0).
 */
class LiveUiControlsHelper(private val sessionStore: TVPlaybackSessionStore) : LiveUiControlsHelperContract {

    override fun playbackSpeed(): Float = sessionStore.getTrackSpeed()
}
