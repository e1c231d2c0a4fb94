/*
 * Each function applies one Compose focus modifier to the given modifier and returns the chained
 * result, so Java code can build focus chains without Kotlin extension syntax; several names lead
 * to the same modifier.
 */
package focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent

/** The focus modifiers of Compose UI, callable as plain functions of the modifier they extend. */
object FocusModifiers {

    /**
     * Requesting focus through the requester works only once this modifier is attached in
     * composition.
     */
    @JvmStatic
    fun focusRequester(modifier: Modifier, requester: FocusRequester): Modifier =
        modifier.focusRequester(requester)

    /**
     * Same modifier as focusRequester; the three requester names behave alike.
     */
    @JvmStatic
    fun withRequester(modifier: Modifier, requester: FocusRequester): Modifier =
        modifier.focusRequester(requester)

    @JvmStatic
    fun focusRef(modifier: Modifier, requester: FocusRequester): Modifier =
        modifier.focusRequester(requester)

    /**
     * The scope gets the FocusProperties object as its argument, and whatever it returns is
     * discarded.
     */
    @JvmStatic
    fun focusProperties(modifier: Modifier, scope: (FocusProperties) -> Any?): Modifier =
        modifier.focusProperties { scope(this) }

    @JvmStatic
    fun withProperties(modifier: Modifier, scope: (FocusProperties) -> Any?): Modifier =
        modifier.focusProperties { scope(this) }

    @JvmStatic
    fun focusLinks(modifier: Modifier, scope: (FocusProperties) -> Any?): Modifier =
        modifier.focusProperties { scope(this) }

    @JvmStatic
    fun focusHandler(modifier: Modifier, scope: (FocusProperties) -> Any?): Modifier =
        modifier.focusProperties { scope(this) }

    /**
     * Calls back only when the focus state differs from the last one reported.
     */
    @JvmStatic
    fun onFocusChanged(modifier: Modifier, onChanged: (FocusState) -> Any?): Modifier =
        modifier.onFocusChanged { onChanged(it) }

    /**
     * Unlike onFocusChanged, calls back on every focus event, repeats of the same state included.
     */
    @JvmStatic
    fun onFocusEvent(modifier: Modifier, onEvent: (FocusState) -> Any?): Modifier =
        modifier.onFocusEvent { onEvent(it) }

    /** Moves focus to the requester's node (Java code can't reach its mangled requestFocus). */
    @JvmStatic
    fun requestFocus(requester: FocusRequester) {
        requester.requestFocus()
    }
}
