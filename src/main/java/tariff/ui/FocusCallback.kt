package tariff.ui

import androidx.compose.ui.focus.FocusState
import app.ui.compose4.FocusSelectionHolder

/**
 * Handles Compose focus changes and reacts only when the state reports focused; losing focus does
 * nothing. Kind 0 calls selectIndex on a FocusSelectionHolder with the stored index, and kind 1
 * passes the index to an (Int) -> Unit callback. The private constructor keeps each kind paired
 * with the matching target type.
 */
class FocusCallback private constructor(
    private val kind: Int,
    private val target: Any,
    private val index: Int,
) : Function1<FocusState, Unit> {

    constructor(index: Int, callback: (Int) -> Unit) : this(1, callback, index)

    constructor(index: Int, holder: FocusSelectionHolder) : this(0, holder, index)

    override fun invoke(event: FocusState) {
        when (kind) {
            0 -> {
                if (event.isFocused) {
                    (target as FocusSelectionHolder).selectIndex(index)
                }
            }
            else -> {
                if (event.isFocused) {
                    (target as Function1<Any, Unit>).invoke(index)
                }
            }
        }
    }
}
