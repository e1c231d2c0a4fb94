package app.dispatch3

import android.view.View
import android.view.ViewGroup
import app.tv.packages.TabItems
import androidx.compose.ui.focus.FocusProperties as FocusPropertiesScope
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.KeyEvent as KeyEventWrapper

/**
 * Focus handling for the tab at [index]: kind 0 links neighbouring requesters,
 * any other kind handles left/right keys at the ends of the row.
 */
class FocusNavigationLambda(
    @JvmField val index: Int,
    @JvmField val target: Any?,
    @JvmField val items: TabItems,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(event: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = event as FocusPropertiesScope
                val tabs = target as List<*>
                // The previous tab's requester goes to left and the next tab's to right, so moving
                // in those directions leads to the neighbouring tab.
                if (index > 0) {
                    val ref = tabs[index - 1] as FocusRequesterHandle
                    scope.left = ref
                }
                // Both checks use items.tabs for bounds while indexing target, so the two lists
                // must be the same length.
                if (index < items.tabs.lastIndex) {
                    val ref = tabs[index + 1] as FocusRequesterHandle
                    scope.right = ref
                }
                return Unit
            }
            else -> {
                val keyEvent = (event as KeyEventWrapper).nativeKeyEvent
                val view = target as View
                val action = KeyEventWrapper(keyEvent).type
                // Only key-down is handled. Other actions return false and pass through
                // unconsumed.
                val isKeyDown = action == KeyEventType.KeyDown
                if (!isKeyDown) {
                    return false
                }

                val key = KeyEventWrapper(keyEvent).key
                val isDirLeft = key == Key.DirectionLeft

                // Left on the first tab asks the parent ViewGroup for the next view on the left
                // (17 is View.FOCUS_LEFT). The event is consumed even if that search finds
                // nothing.
                if (isDirLeft && index == 0) {
                    val parent = view.getParent()
                    if (parent is ViewGroup) {
                        parent.focusSearch(view, 17)?.requestFocus()
                    }
                    return true
                }
                if (key == Key.DirectionRight) {
                    // Right on the last tab is swallowed so focus cannot leave the row. Right
                    // anywhere else returns false for normal handling.
                    if (index == items.tabs.lastIndex) return true
                    return false
                }
                return false
            }
        }
    }
}
