/*
 * Permits a drop only if the target is the passed focused view or the parent's focused descendant,
 * and it holds focus itself.
 */
package app.focus.rules

import android.view.View
import app.recycler.focus.FocusAwareRecyclerView

class FocusedViewRule : DropValidator {
    override fun canDrop(
        targetView: View?,
        focusedView: View?,
        parent: FocusAwareRecyclerView,
        direction: Int
    ) = (targetView == focusedView || targetView == parent.findFocus()) && targetView?.isFocused == true
}
