package listener

import android.view.View
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.ui.main.home.HomeFragment

/**
 * Listens to the home screen's trailer player: the player view shows once playback runs, and an
 * error hides it again.
 */
class PlayerListener(private val fragment: HomeFragment) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            fragment.view?.findViewById<View>(R.id.playerView)?.visibility = View.VISIBLE
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        if (fragment.view != null) {
            fragment.resetPlayerView()
        }
    }
}
