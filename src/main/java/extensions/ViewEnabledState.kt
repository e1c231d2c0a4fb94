package extensions

import android.view.View

/**
 * Enables or disables a control button of the player; a disabled button also stops taking focus,
 * so the caller moves focus to another button when it disables the focused one.
 */
fun setViewEnabledState(view: View, enabled: Boolean) {
    view.isEnabled = enabled
    view.isFocusable = enabled
}
