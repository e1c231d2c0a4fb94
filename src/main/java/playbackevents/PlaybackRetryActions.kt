package playbackevents

import com.ixdezo.android.domain.model.play.PlayableInfo
import settings.SettingsAction

// Retry actions the player screen handles (AbstractPlaybackFragment.handlePlayAction).

/** Asks for the playable info to be loaded again. */
data object RetryPlayableInfo : SettingsAction

/** Restarts the player with the given playable info from startPosition. */
data class RetryPlaying(val playableInfo: PlayableInfo, val startPosition: Long) : SettingsAction
