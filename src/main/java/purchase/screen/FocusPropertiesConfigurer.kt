/*
 * Sets the directional focus targets of a focusable: left and down always go to
 * defaultFocusRequester, while up and right switch to the preferred or alternate requester when
 * their flags are set.
 */
package purchase.screen

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class FocusPropertiesConfigurer(
    private val useStartFocus: Boolean,
    private val preferredFocusRequester: FocusRequester,
    private val defaultFocusRequester: FocusRequester,
    private val useAltFocus: Boolean,
    private val altFocusRequester: FocusRequester
) : Function1<FocusProperties, Unit>{
    override fun invoke(focusPropertiesScope: FocusProperties){
        // Example: with useStartFocus false and useAltFocus true, up goes to the default requester
        // and right goes to the alternate one.
        focusPropertiesScope.up = if (useStartFocus) preferredFocusRequester else defaultFocusRequester
        focusPropertiesScope.left = defaultFocusRequester
        focusPropertiesScope.right = if (useAltFocus) altFocusRequester else defaultFocusRequester
        focusPropertiesScope.down = defaultFocusRequester
    }
}
