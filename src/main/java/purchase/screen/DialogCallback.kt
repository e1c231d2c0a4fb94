package purchase.screen

import androidx.compose.ui.focus.FocusManager as i_2

/**
 * Forwards a single callback argument to [owner]; [refId] selects the target.
 */
internal class DialogCallback(
    private val owner: BaseComposeDialogFragment<*>,
    private val refId: Int
) : Function1<Any?, Unit> {
    /**
     * Casts without checks; a value of the wrong type for refId throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (refId) {
            0 -> owner.onAction(value as i_2)
            else -> owner.enteredText = value as String
        }
    }
}
