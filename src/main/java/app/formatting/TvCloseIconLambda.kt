/*
 * Supplies a focus-properties block that sends both up and right navigation to the primary icon's
 * FocusRequester when that reference is set, and to the secondary one otherwise. When both
 * references are null, the block leaves the focus properties untouched.
 */
package app.formatting

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Ref

class TvCloseIconLambda(val primaryIcon: Ref.ObjectRef<*>, val secondaryIcon: Ref.ObjectRef<*>, val mode: Int) : Function1<Any, Unit> {

    override fun invoke(scope: Any) {
        // The when has only an else branch, so every mode value runs the same code.
        when (mode) {
            else ->  {
                val l = scope as FocusProperties
                if (primaryIcon.element != null) {
                    // The element is cast to FocusRequester, so any other type stored in the
                    // reference throws ClassCastException.
                    l.up = primaryIcon.element as FocusRequester
                    l.right = primaryIcon.element as FocusRequester
                } else if (secondaryIcon.element != null) {
                    l.up = secondaryIcon.element as FocusRequester
                    l.right = secondaryIcon.element as FocusRequester
                }
            }
        }
    }
}
