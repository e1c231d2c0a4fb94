/*
 * Reacts to any checked change the same way, whatever the kind: it casts the target to
 * DevSettingsFragment and triggers its view model's settingsChanged.
 */
package app.settings.chip

import android.widget.CompoundButton
import com.ixdezo.tv.ui.settings.devsettings.DevSettingsFragment

class CheckedChangeListener(private val target: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            else -> {
                val fragment = target as DevSettingsFragment
                fragment.viewModel.settingsChanged.trigger()
            }
        }
    }
}
