package app.channel

import com.selletix.presentation.tv.playback.ui.live.LivePlaybackActivity

/**
 * The live activity's callbacks, by [kind]: 0 switches to the channel a live deep link names
 * (in the current group), 1 restarts playback once the subscription flow has ordered.
 */
class ChannelCallback(private val activity: LivePlaybackActivity, private val kind: Int) : (String) -> Unit, () -> Unit {

    override fun invoke(liveId: String) {
        val viewModel = activity.playbackFragment?.viewModel ?: return
        viewModel.switchToChannel(liveId, viewModel.currentGroupId())
    }

    override fun invoke() {
        activity.playbackFragment?.viewModel?.restartPlayback()
    }
}
