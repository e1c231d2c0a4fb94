package fragments

import com.ixdezo.tv.ui.settings.devsettings.DevSettingsFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the developer settings' stored values: 0 the ads upsell mock switch, 1 the debug player
 * view switch, 2 the player events logging switch, 3 the log text, 4 the test payments switch.
 */
class DevSettingsValueCollector(private val fragment: DevSettingsFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        with(fragment.layout) {
            when (kind) {
                0 -> toggleOne.isChecked = value as Boolean
                1 -> toggleTwo.isChecked = value as Boolean
                2 -> toggleFour.isChecked = value as Boolean
                3 -> logsTextView.text = value as String
                else -> toggleSix.isChecked = value as Boolean
            }
        }
    }
}
