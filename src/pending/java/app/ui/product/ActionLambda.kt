/*
 * Wraps one callback, and selector decides how the argument gates it. Selector 0 calls it only for
 * a focused FocusState. Selector 1 calls it only for the three row preview creators and otherwise
 * throws NoWhenBranchMatchedException. Selectors 2 and 3 return the callback's result, and any
 * other selector always calls it. Branches that do not return yield Unit.
 */
package app.ui.product

import androidx.compose.ui.focus.FocusState
import app.preview.ContentGroupRowPreviewCreator
import app.preview.DefaultEmptyRowPreviewCreator
import app.preview.MyVideoEmptyRowPreviewCreator
import kotlin.NoWhenBranchMatchedException

class ActionLambda(
    @JvmField val selector: Int,
    @JvmField val callback: () -> Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                // An argument that is not a FocusState makes this cast throw ClassCastException.
                if ((p1 as FocusState).isFocused) {
                    callback()
                }
            }

            1 -> {
                if (p1 == DefaultEmptyRowPreviewCreator ||
                    p1 == MyVideoEmptyRowPreviewCreator ||
                    p1 == ContentGroupRowPreviewCreator
                ) {
                    callback()
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }

            2 -> {
                return callback()
            }

            3 -> {
                return callback()
            }

            else -> {
                callback()
            }
        }
        return Unit
    }
}
