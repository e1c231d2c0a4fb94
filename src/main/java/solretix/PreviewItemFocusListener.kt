package solretix

import android.view.View

/** Told when the view of a bound preview gains or loses focus. */
fun interface PreviewItemFocusListener {
    fun onFocusChange(preview: Any, view: View, hasFocus: Boolean)
}
