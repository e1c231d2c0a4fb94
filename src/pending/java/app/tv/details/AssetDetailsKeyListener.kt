/*
 * Handles remote key presses on the asset details screen, with type choosing one of two
 * behaviours.
 */
package app.tv.details

import android.view.KeyEvent
import android.view.View
import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsGridFragment
import com.ixdezo.tv.ui.main.grid.ui.restoreLastFocus
import app.playback.state.TrailerViewState

class AssetDetailsKeyListener(val fragment: AssetDetailsGridFragment, val type: Int) : View.OnKeyListener {
    override fun onKey(view: View, i: Int, keyEvent: KeyEvent): Boolean = when (type) {
        0 -> {
            val defaultIndex = AssetDetailsGridFragment.defaultIndex
            var handled: Boolean = false
            // Only key-down events (action 0) can be consumed; key-up events always return false.
            if (keyEvent.getAction() == 0) {
                val keyCode = keyEvent.getKeyCode()
                // DPAD right (22) or down (20) restores the last focus. Any other key except DPAD
                // center (23), Enter (66) and Back (4) is swallowed, so only those three reach the
                // view.
                if ((keyCode == 22) || ((keyEvent.keyCode == 20))) {
                    fragment.restoreLastFocus {}
                    handled = true
                } else if (keyEvent.keyCode != 23 && keyEvent.keyCode != 66 && keyEvent.keyCode != 4) {
                    handled = true
                }
            }
            handled
        }

        else -> {
            val defaultIndex = AssetDetailsGridFragment.defaultIndex
            // This branch never consumes the key. Releasing DPAD down (code 20, action 1) while a
            // trailer is active shrinks it to WINDOWED_LARGE and moves focus to the first item.
            if (fragment.viewModel.isTrailerActive()) {
                if (keyEvent.keyCode == 20 && keyEvent.action == 1) {
                    fragment.viewModel.trailerState.emit(TrailerViewState.WINDOWED_LARGE)
                    fragment.focusFirstAdapterItem()
                }
            }
            false
        }
    }
}
