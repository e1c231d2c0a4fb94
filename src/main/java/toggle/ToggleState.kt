package toggle

import com.kyivstar.tv.nonmarket.R
import preferences.PreferenceItem

/**
 * An on/off setting (trailer auto play): a variant of the setting's chooser, stored by its id.
 */
sealed class ToggleState(override val id: String, private val titleResId: Int) : PreferenceItem {
    override fun type(): Int = titleResId
}

data object EnabledToggle : ToggleState("enabled", R.string.settings_variant_enabled)

data object DisabledToggle : ToggleState("disabled", R.string.settings_variant_disabled)
