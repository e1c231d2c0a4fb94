package app.tvplatform

import android.view.View
import com.selletix.presentation.tv.core.StreamingCoreConstants

/** Zooms the focused view up to the focus scale over the transition duration. */
fun View.zoomViewUp() {
    animate()
        .scaleX(StreamingCoreConstants.ZOOM_SCALE)
        .scaleY(StreamingCoreConstants.ZOOM_SCALE)
        .setDuration(StreamingCoreConstants.TRANSITION_DURATION)
        .start()
}

/** Brings the view back to its normal size over the transition duration. */
fun View.zoomViewNormal() {
    animate()
        .scaleX(1f)
        .scaleY(1f)
        .setDuration(StreamingCoreConstants.TRANSITION_DURATION)
        .start()
}
