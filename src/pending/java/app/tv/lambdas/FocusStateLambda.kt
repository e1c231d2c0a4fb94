/*
 * Calls the callback with the held FocusItem each time the observed focus state reports focused;
 * losing focus calls nothing.
 */
package app.tv.lambdas

import androidx.compose.ui.focus.FocusState
import focus.FocusItem

// Every case index runs the same check.
class FocusStateLambda(val callback: Function1<Any, Any>, val stateHolder: FocusItem, val caseIndex: Int): Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        val focusState = p1 as FocusState
        if (focusState.isFocused) {
            callback.invoke(stateHolder)
        }
        return Unit
    }
}
