/*
 * Routes focus changes to a screen-specific reaction chosen by the mode fixed at construction. The
 * target is cast to the type that mode expects, so a target and mode that don't match fail with a
 * ClassCastException on the first focus change. Some modes act only when focus is gained, while
 * the tooltip, underlay, selection and seek-bar modes react to both gain and loss. A mode value
 * with no branch does nothing.
 */
package app.listeners

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.HandlerCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintPanelBinding
import app.dispatch7.DispatchRunnable
import app.epg.ui.EPGGridFragment
import app.tv.listeners.InfoTooltip as QualityType
import app.ui.holder.ConstraintLayoutHolder
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.AbstractControlGlueFragment
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.widget.AppSeekBar
import com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie.AutoPlayNextMovieFragment
import com.ixdezo.tv.ui.view.SearchInputView

class FocusChangeHandler(
  private val target: Any,
  private val mode: Int
) : View.OnFocusChangeListener {

  override fun onFocusChange(view: View, hasFocus: Boolean) {
    when (mode) {
      0 -> {
        val fragment = target as AutoPlayNextMovieFragment
        if (hasFocus) {
          // Gaining focus cancels the auto-play job and scrolls the background list back to
          // position 0; losing focus does nothing.
          fragment.viewModel.autoPlayNextMovieTimeManager.cancelAutoPlayJob()
          (fragment.binding!!.background as RecyclerView).scrollToPosition(0)
        }
      }
      1 -> {
        val layout = target as ConstraintLayout
        if (hasFocus) {
          // The tooltip is anchored in the layout by the downloads button id, and hiding targets
          // the same layout.
          QualityType.showTooltip(
            layout.context.getString(R.string.download),
            layout,
            R.id.btnAdvertisingDownloads
          )
        } else {
          QualityType.hideTooltip(layout)
        }
      }
      2 -> {
        val binding = target as ConstraintPanelBinding
        if (hasFocus) {
          // The tooltip goes on detailsContainer, not on the focused view, although its text comes
          // from the view's context.
          QualityType.showTooltip(
            view.context.getString(R.string.asset_details_full_description_tips),
            binding.detailsContainer,
            R.id.btnAssetInfo
          )
        } else {
          QualityType.hideTooltip(binding.detailsContainer)
        }
      }
      3 -> {
        val epgGridFragment = target as EPGGridFragment
        if (hasFocus) {
          epgGridFragment.restoreContentGroupFocus()
        }
      }
      7 -> {
        val searchInputView = target as SearchInputView
        // A view that isn't an EditText makes this mode do nothing.
        val editText = view as? EditText
        if (editText != null) {
          // The underlay follows both gaining and losing focus.
          searchInputView.updateUnderlay(hasFocus)
          if (hasFocus && !searchInputView.focusRestricted) {
            // Runs after 200 ms, and only when focus is gained while the input is not already
            // marked focused; the input is the token, so its detach can drop the pending tap.
            editText.handler?.let { HandlerCompat.postDelayed(it, DispatchRunnable(26, searchInputView, editText), searchInputView, 200L) }
          }
        }
      }
      8 -> {
        // All three views get setSelected(hasFocus), so they are selected on gain and cleared on
        // loss.
        val holder = target as ConstraintLayoutHolder
        (holder.binding.firstView as ImageView).setSelected(hasFocus)
        val binding = holder.binding
        (binding.thirdView as ImageView).setSelected(hasFocus)
        (binding.secondView as TextView).setSelected(hasFocus)
      }
      9 -> {
        val glue = target as AbstractControlGlueFragment<*>
        // A missing seek-bar binding skips the update; otherwise the bar's playback state is
        // refreshed from isPlaying on every focus change.
        val seekBar = glue.seekBarBinding?.seekBar as AppSeekBar?
        if (seekBar != null) {
          seekBar.setPlaybackState(glue.isPlaying())
        }
      }
    }
  }
}
