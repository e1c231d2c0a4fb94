package animationsetting

import com.kyivstar.tv.nonmarket.R
import preferences.PreferenceItem

/**
 * Whether the interface animates its transitions: a variant of the animation setting's chooser,
 * stored by its id.
 */
sealed class AnimationSetting(override val id: String, private val titleResId: Int) : PreferenceItem {
    override fun type(): Int = titleResId
}

data object AnimationEnabled : AnimationSetting("enabled", R.string.settings_variant_enabled)

data object AnimationDisabled : AnimationSetting("disabled", R.string.settings_variant_disabled)
