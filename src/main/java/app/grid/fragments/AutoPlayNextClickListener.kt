package app.grid.fragments

import android.view.View
import androidx.lifecycle.viewModelScope
import com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie.AutoPlayNextMovieFragment
import com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie.AutoPlayNextMovieLogAction
import kotlinx.coroutines.launch

/**
 * Click listener of the auto-play prompt's two buttons. Index 0 is the watch-credits button: the
 * current video goes on and the prompt is hidden. Index 1 is the next-video button: the next video
 * starts at once, as when its countdown animation ends.
 */
class AutoPlayNextClickListener(
    private val fragment: AutoPlayNextMovieFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.autoPlayNextMovieTimeManager.continueAutoPlayNextMovie()
                }
            }
            else -> AutoPlayNextMovieLogAction(fragment).invoke()
        }
    }
}
