package focus

import android.view.View

/** Owner of the frame drawn around the focused item of a row. */
interface FocusFrameContract {
    /** The focus frame view, or null when none is shown. */
    fun focusFrame(): View?
}
