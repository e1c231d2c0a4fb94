package focus

import android.view.View
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview

/** Told when a preview item of a row gains or loses focus. */
interface PreviewFocusListener {
    /** [preview] at [position] gained focus in [view]; [focusFrame] is the row's focus frame, if any. */
    fun onPreviewFocusChanged(preview: WidgetPreview, position: Int, view: View?, focusFrame: View?)

    /** [preview] lost focus and stays the selected item. */
    fun onPreviewItemSelected(preview: WidgetPreview)
}
