package keys

import android.view.KeyEvent
import android.view.View

/**
 * Key listener of the filter result header: key up runs onUp and goes on to the usual focus
 * search, key down runs onDown, which moves focus itself, and is consumed.
 */
class FilterKeyListener(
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
