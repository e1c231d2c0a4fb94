package converter

import toggle.DisabledToggle
import toggle.EnabledToggle
import toggle.ToggleState

/** Turns a stored toggle id back into its value; caseIndex is the setting the caller reads. */
class ValueConverter(val caseIndex: Int) {

    /** Matches the stored id exactly; any other text is not a toggle id and throws. */
    fun parseToggleState(value: String): ToggleState = when (value) {
        EnabledToggle.id -> EnabledToggle
        DisabledToggle.id -> DisabledToggle
        else -> throw UnsupportedOperationException()
    }
}
