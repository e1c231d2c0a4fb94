/*
 * Reports whether the state's stored layout result belongs to its current text. Ids 0 and 1 both
 * delegate to a new instance with id 2 on the same state, and they return false when the state is
 * null.
 */
package m0

import androidx.compose.runtime.MutableState

class SelectionEqualsLambda(
    @JvmField val state: androidx.compose.foundation.text.h_2?,
    @JvmField val switchId: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (switchId) {
            0 -> {
                return if (state != null) SelectionEqualsLambda(state, 2).invoke() as Boolean else false
            }
            1 -> {
                return if (state != null) SelectionEqualsLambda(state, 2).invoke() as Boolean else false
            }
            else -> {
                // True when the layout result was produced for the current text.
                val selectionState = state!!
                val text = selectionState.b
                val layoutResult = (selectionState.a as MutableState<*>).getValue() as androidx.compose.ui.text.TextLayoutResult?
                val layoutText = layoutResult?.a?.a
                return text == layoutText
            }
        }
    }
}
