package playbackspeed

import app.playback.live.SeekInLiveController
import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel
import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackViewModel
import com.selletix.presentation.tv.playback.ui.live.playback.TVPlaybackSessionStore
import player.controller.PlaybackController
import player.speed.PlaybackSpeedConfigurator.SpeedValue

/**
 * Sets the live player's speed: the speed buttons' steps, and the decreased speed the session
 * store holds for a channel. Calls run on the main thread, as the player's do.
 */
class PlaybackSpeedController(
    val viewModel: LivePlaybackViewModel,
    val playerController: PlaybackController,
    val seekController: SeekInLiveController,
    val sessionStore: TVPlaybackSessionStore,
) {
    /** The programme that plays, and its channel, as the live screen hands them on. */
    var selectedProgram: ProgramUiModel? = null
    var selectedChannelId: String? = null
        private set

    fun setChannelId(channelId: String?) {
        selectedChannelId = channelId
    }

    /** The player's current speed, or null without a player. */
    fun currentSpeed(): Float? = playerController.player?.playbackParameters?.speed

    fun selectSpeed(speed: SpeedValue) {
        playerController.player?.setPlaybackSpeed(speed.value)
    }

    /**
     * Plays at [speed] from [position] (a negative position keeps the current one); a
     * [userChanged] speed is no longer replaced by the stored decreased speed.
     */
    fun applySpeed(position: Long, speed: SpeedValue, userChanged: Boolean) {
        if (userChanged) sessionStore.setUseCachedSpeed(false)
        val player = playerController.player ?: return
        if (position >= 0L) player.seekTo(position)
        player.setPlaybackSpeed(speed.value)
    }

    /** Plays the channel at the decreased speed the session store holds for it. */
    fun enableDecreasedSpeed(channelId: String) {
        sessionStore.setUseCachedSpeed(true)
        sessionStore.setCurrentAssetId(channelId)
        playerController.player?.setPlaybackSpeed(sessionStore.getTrackSpeed())
    }

    /** Plays the channel at the normal speed again. */
    fun disableDecreasedSpeed(channelId: String) {
        sessionStore.setUseCachedSpeed(false)
        playerController.player?.setPlaybackSpeed(SpeedValue.NORMAL.value)
    }
}
