/*
 * One chooser option, holding the preference it offers plus flags for selection, focus and
 * progress-button state.
 */
package app.settings.chooser

import preferences.PreferenceItem
import com.selletix.presentation.tv.core.recycler.view.core.button.ProgressButtonState

data class SettingChooseItem @JvmOverloads constructor(
    val preferenceItem: PreferenceItem,
    val isSelected: Boolean = false,
    val isFocused: Boolean = false,
    val progressButtonState: ProgressButtonState = ProgressButtonState.IDLE,
) {
    /**
     * This is computed once per instance, and because it sits outside the constructor it is left
     * out of equals, hashCode and copy.
     */
    val preferenceType: Int = preferenceItem.type()
    val itemId = preferenceItem.id

    /** The variant this item offers. */
    val value: PreferenceItem
        get() = preferenceItem
}
