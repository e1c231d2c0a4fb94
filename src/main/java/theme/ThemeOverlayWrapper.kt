// Stands in for the minified helper that wraps a view's context in the theme overlay of its style (Material's MaterialThemeOverlay).
package theme

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.theme.overlay.MaterialThemeOverlay

object ThemeOverlayWrapper {
    /** The overlay attrs array of the library's older signature is not read: Material takes its own. */
    @JvmStatic
    fun wrap(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int, overlayAttrs: IntArray): Context =
        MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes)
}
