/*
 * Handles key events for the sport event details grid, with behaviour chosen by kind. Kind 0 waits
 * for a DPAD_DOWN release while the trailer is fullscreen, then shrinks it to the large window and
 * focuses the first grid item. Any other kind restores the last focus on right or down presses and
 * consumes most other key downs.
 */
package app.sportevent.listeners

import android.view.KeyEvent
import android.view.View
import app.playback.state.TrailerViewState
import com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsGridFragment
import com.ixdezo.tv.ui.main.grid.ui.restoreLastFocus

class SportEventKeyListener(
    val fragment: SportEventDetailsGridFragment, val kind: Int
) : View.OnKeyListener {
    override fun onKey(view: View, i: Int, keyEvent: KeyEvent): Boolean {
        when (this.kind) {
            0 -> {
                if (fragment.viewModel.isTrailerFullscreen()) {
                    // DPAD_DOWN released
                    if (keyEvent.keyCode == 20 && keyEvent.action == 1) {
                        fragment.viewModel.gridAssetTrailerManager.setWindowState(
                            TrailerViewState.WINDOWED_LARGE
                        )
                        fragment.focusFirstAdapterItem()
                    }
                }
                // This returns false even after resizing, so the release still reaches the view's
                // other handlers.
                return false
            }
            else -> {
                // Only key-down events are filtered. A key-up always falls through to false.
                if (keyEvent.action == 0) {
                    // DPAD_RIGHT or DPAD_DOWN
                    if (keyEvent.keyCode == 22 || keyEvent.keyCode == 20) {
                        // Returning true right after this stops the view from also moving focus on
                        // its own.
                        fragment.restoreLastFocus {}
                        return true
                    }
                    // Everything except DPAD_CENTER, ENTER and BACK is consumed
                    if (keyEvent.keyCode != 23 && keyEvent.keyCode != 66 && keyEvent.keyCode != 4) {
                        return true
                    }
                }
                return false
            }
        }
    }
}
