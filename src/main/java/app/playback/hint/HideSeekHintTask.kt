package app.playback.hint

import java.util.TimerTask

/**
 * Hides the seek hint on the main thread when its timer fires.
 */
class HideSeekHintTask(private val overlay: SeekHintOverlay) : TimerTask() {

    override fun run() {
        overlay.view.post { overlay.hide() }
    }
}
