package livehelper

/**
 * What the live controls ask of the live player: the current playback speed (1.0 is normal), by
 * which the back-to-live button is hidden at the live edge while playback runs faster or slower.
 */
interface LiveUiControlsHelperContract {

    fun playbackSpeed(): Float
}
