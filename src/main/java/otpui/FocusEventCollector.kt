package otpui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.flow.FlowCollector

/**
 * Moves focus to the requester on every event of the screen's focus flow; the variant tells the
 * screens that share this collector apart.
 */
class FocusEventCollector(
    private val focusRequester: FocusRequester,
    val variant: Int,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        focusRequester.requestFocus()
    }
}
