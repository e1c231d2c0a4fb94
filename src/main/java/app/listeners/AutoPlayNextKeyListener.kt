/*
 * Forwards each key event to the fragment's handleKeyEvent, passing false for mode 0 and true for
 * any other mode, and returns its result as the consumed flag.
 */
package app.listeners

import android.view.KeyEvent
import android.view.View
import com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie.AutoPlayNextMovieFragment

class AutoPlayNextKeyListener(
  private val fragment: AutoPlayNextMovieFragment,
  private val mode: Int
) : View.OnKeyListener {

  override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
    return when (mode) {
      0 -> fragment.handleKeyEvent(event, false)
      else -> fragment.handleKeyEvent(event, true)
    }
  }
}
