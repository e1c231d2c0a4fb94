package app.playback.hint

import android.view.View
import java.util.Timer

/**
 * The hint shown over the controls while the user seeks; the timer hides it again.
 */
class SeekHintOverlay(val view: View) {

    /**
     * The timer that hides the hint; a new seek replaces it.
     */
    var timer: Timer? = null
        set(value) {
            field?.cancel()
            field = value
        }

    fun show() {
        view.visibility = View.VISIBLE
    }

    fun hide() {
        view.visibility = View.GONE
    }
}
