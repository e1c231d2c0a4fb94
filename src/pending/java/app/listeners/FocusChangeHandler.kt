package app.listeners

// Piece: imports of the fenced cases below; they wait in src/pending/java.
/*
 import android.view.View
 import android.widget.EditText
 import android.widget.ImageView
 import android.widget.TextView
 import androidx.constraintlayout.widget.ConstraintLayout
 import app.adapters.MyVideoEmptyRowPreviewCreator
 import app.binding.ConstraintPanelBinding
 import app.dispatch7.DispatchRunnable
 import app.epg.ui.EPGGridFragment
 import app.holders.ValueHolder
 import app.parcel.QualityType
 import app.ui.holder.ConstraintLayoutHolder
 import app.widget.CheckableState
 import app.widget.FocusStateHolder
 import com.kyivstar.tv.nonmarket.R
 import com.selletix.presentation.tv.core.xml.transferred.util.ProgressButtonView
 import com.selletix.presentation.tv.playback.controls.base.player.control_glue.AbstractControlGlueFragment
 import com.selletix.presentation.tv.playback.controls.base.player.control_glue.widget.AppSeekBar
 import com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie.AutoPlayNextMovieFragment
 import com.ixdezo.tv.ui.view.SearchInputView
*/
// Piece: the value, checkable and focus-state handlers (kinds 4-6), constructed by no line of the tree; waits in src/pending/java.
/*
      4 -> {
        val state = target as ValueHolder
        val value = state.value
        // The handler runs only when focus is gained and a value is present; a null handler is
        // skipped without error.
        if (value != null && hasFocus) {
          state.handler?.invoke(value)
        }
      }
      5 -> {
        val state = target as CheckableState
        // The current checked state is applied again on both gaining and losing focus.
        state.setChecked(state.isChecked())
      }
      6 -> {
        val state = target as FocusStateHolder
        // hasFocus is stored before refresh so refresh sees the new focus value.
        state.hasFocus = hasFocus
        state.refresh()
        // Only on focus loss is the view hidden and wasFocused cleared.
        if (!hasFocus) {
          state.setVisibleState(false)
          state.wasFocused = false
        }
      }
*/
// Piece: the progress-button handler (kind 10 and the rest), constructed by no line of the tree; waits in src/pending/java.
/*
      else -> {
        // Covers mode 10 and any other unlisted mode value.
        val buttonView = target as ProgressButtonView
        if (hasFocus) {
          buttonView.button.requestFocus()
        }
      }
*/
