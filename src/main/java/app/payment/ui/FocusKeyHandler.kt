/*
 * Serves two kinds of Compose modifier callbacks in one class, and the constructor that is called
 * fixes the kind and how the untyped fields are later cast. The four-argument constructor gives
 * kind 0, a focus-properties block that points every direction at focusTarget. The one exception
 * is left, which goes to the onLeft requester only when action is non-null. The three-argument
 * constructor gives kind 1, a key handler that works only while its MutableState flag is true.
 */
package app.payment.ui

import android.view.KeyEvent
import androidx.compose.ui.focus.FocusProperties as FocusPropertiesScope
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent as KeyEventWrapper

// Kind 0 sets focus properties; kind 1 handles D-pad left/right keys while focused.
class FocusKeyHandler private constructor(
    private val action: (() -> Unit)?,
    private val onLeft: Any,
    private val focusTarget: Any,
    private val kind: Int,
) : (Any?) -> Any {

    constructor(
        action: (() -> Unit)?,
        onLeft: FocusRequesterHandle,
        focusTarget: FocusRequesterHandle,
        unused: FocusRequesterHandle,
    ) : this(
        action = action,
        onLeft = onLeft,
        focusTarget = focusTarget,
        kind = 0
    )

    constructor(
        onLeft: () -> Unit,
        onRight: () -> Unit,
        focusTarget: MutableState<Boolean>,
    ) : this(
        action = onLeft,
        onLeft = onRight,
        focusTarget = focusTarget,
        kind = 1
    )

    /**
     * Kind 0 returns Unit. Kind 1 returns a Boolean that says whether the key was consumed, so the
     * caller can stop further handling.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val scope = p1 as FocusPropertiesScope
                val left  = onLeft     as FocusRequesterHandle
                val right = focusTarget as FocusRequesterHandle
                scope.left = if (action != null) left else right
                scope.up = right
                scope.down = right
                scope.right = right
                return Unit
            }

            else -> {
                val keyEvent = (p1 as KeyEventWrapper).nativeKeyEvent
                val isFocused = (focusTarget as MutableState<Boolean>).value
                // While the tracked element is unfocused, false lets the key event pass on
                // unhandled.
                if (!isFocused) return false

                return when (keyEvent.keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        // In kind 1 the action field holds the left callback and the onLeft field
                        // holds the right one, because of how the secondary constructor maps them.
                        action!!.invoke()
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        (onLeft as Function0<*>).invoke()
                        true
                    }
                    else -> false
                }
            }
        }
    }
}
