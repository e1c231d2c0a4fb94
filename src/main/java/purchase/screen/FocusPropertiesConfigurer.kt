package purchase.screen

import a2.l_2
import a2.r_2

class FocusPropertiesConfigurer(
    private val useStartFocus: Boolean,
    private val preferredFocusRequester: r_2,
    private val defaultFocusRequester: r_2,
    private val useAltFocus: Boolean,
    private val altFocusRequester: r_2
) : Function1<l_2, Unit>{
    /**
     * Every direction falls back to defaultFocusRequester unless its flag selects the preferred or
     * alternate requester.
     */
    override fun invoke(focusPropertiesScope: l_2){
        focusPropertiesScope.up = if (useStartFocus) preferredFocusRequester else defaultFocusRequester
        focusPropertiesScope.left = defaultFocusRequester
        focusPropertiesScope.right = if (useAltFocus) altFocusRequester else defaultFocusRequester
        focusPropertiesScope.down = defaultFocusRequester
    }
}
