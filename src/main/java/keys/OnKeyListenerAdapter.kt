package keys

import android.view.KeyEvent
import android.view.View

/**
 * Key listener of a grid screen's header button: on key down of D-pad up it runs onUp and lets
 * the usual focus search go on; on D-pad down it runs onDown, which moves focus itself, and
 * consumes the key. kind is the listener's case (0: the header's up and down keys).
 */
class OnKeyListenerAdapter(
    private val kind: Int,
    private val onUp: () -> Unit,
    private val onDown: () -> Unit,
) : View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action != KeyEvent.ACTION_DOWN) return false
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                onUp()
                false
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                onDown()
                true
            }
            else -> false
        }
    }
}
