package app.grid.fragments

import android.view.View
import com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie.AutoPlayNextMovieFragment

/**
 * Posted by [AutoPlayNextMovieFragment.centerViewOver] when the target view is not laid out yet:
 * runs the same centring again once the view's queue reaches it, after layout.
 */
class CenterViewRunnable(
    private val fragment: AutoPlayNextMovieFragment,
    private val anchorView: View?,
    private val targetView: View?,
    private val position: Int,
) : Runnable {

    override fun run() {
        fragment.centerViewOver(anchorView, targetView, position)
    }
}
