/*
 * Function object that runs the fragment action chosen by kind on the value it receives, and
 * returns Unit from every branch.
 */
package app.playback

import android.widget.Toast
import app.playback.state.VodUiState
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.base.event.AccountErrorPlayActionEvent
import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackActivity
import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackFragment

// Callback that routes values to the fragment action selected by `kind`.
class PlaybackActionHandler(
    val fragment: VodPlaybackFragment,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                // Kinds 0 and 1 behave the same way: a non-null VodUiState is applied and null is
                // ignored.
                val state = value as VodUiState?
                if (state != null) {
                    fragment.applyState(state)
                }
                return unit
            }
            1 -> {
                val state = value as VodUiState?
                if (state != null) {
                    fragment.applyState(state)
                }
                return unit
            }
            2 -> {
                val event = value as AccountErrorPlayActionEvent.SuggestionEvent
                val activity = fragment.activity
                // The event reaches the activity only if it implements SuggestionEventHandler, and
                // that activity is then used as VodPlaybackActivity; with no such activity the
                // event is dropped.
                val handler = if (activity is SuggestionEventHandler) activity else null
                if (handler != null) {
                    (handler as VodPlaybackActivity).handleSuggestionEvent(event)
                }
                return unit
            }
            3 -> {
                // requireContext throws if the fragment is not attached to a context.
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.resources.getString(R.string.error_unknown),
                    Toast.LENGTH_SHORT,
                ).show()
                return unit
            }
            else -> {
                // Any other kind ignores the value and reports a control event to the player view
                // model.
                fragment.getPlayerViewModel().onControlEvent()
                return unit
            }
        }
    }
}
