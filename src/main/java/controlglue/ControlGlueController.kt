package controlglue

import app.playback.live.SeekInLiveController
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.managers.ControlGlueTimerManager

/**
 * The managers a control glue fragment shares with its player: the timer that shows and hides the
 * controls and the seek controller.
 */
class ControlGlueController(
    @JvmField val timerManager: ControlGlueTimerManager,
    @JvmField val seekController: SeekInLiveController
)
