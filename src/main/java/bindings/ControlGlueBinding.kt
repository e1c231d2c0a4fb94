package bindings

import android.view.View

/**
 * Views of control_glue_fragment: the containers the header, the buttons and the seek bar are
 * added to. variant tells which merged binding this is (8 for the control glue).
 */
class ControlGlueBinding(
    val root: View,
    val buttonsContainer: View,
    val headerContainer: View,
    val seekBarContainer: View,
    val variant: Int
)
