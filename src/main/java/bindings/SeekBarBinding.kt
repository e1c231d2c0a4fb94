package bindings

import android.view.View

/**
 * Views of view_control_glue_seek_bar_container: the back-to-live label, the current and end
 * times, the in-live indicator and the seek bar. variant tells which merged binding this is (5).
 */
class SeekBarBinding(
    val root: View,
    val backToLiveView: View,
    val currentTimeView: View,
    val endTimeView: View,
    val inLiveIndicator: View,
    val seekBar: View,
    val variant: Int
)
