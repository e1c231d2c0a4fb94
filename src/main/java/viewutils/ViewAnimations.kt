package viewutils

import android.view.View

/**
 * Fades the view in (VISIBLE) or out (GONE once the fade ends). A view already in the asked state
 * is left as it is.
 */
fun View.setVisibleWithAnimation(visible: Boolean) {
    if (visible) {
        if (visibility == View.VISIBLE && alpha == 1f) return
        animate().cancel()
        if (visibility != View.VISIBLE) {
            alpha = 0f
            visibility = View.VISIBLE
        }
        animate().alpha(1f).setListener(null)
    } else {
        if (visibility == View.GONE) return
        animate().cancel()
        animate().alpha(0f).withEndAction { visibility = View.GONE }
    }
}
