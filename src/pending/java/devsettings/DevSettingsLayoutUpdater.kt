/*
 * Collects flow values into the dev settings layout, with the variant choosing the target: variant
 * 3 sets the value text and every other variant sets one of the four switches.
 */
package devsettings

import com.ixdezo.tv.ui.settings.devsettings.DevSettingsFragment
import kotlinx.coroutines.flow.FlowCollector

class DevSettingsLayoutUpdater(
    val fragment: DevSettingsFragment,
    val variant: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> fragment.layout.firstSwitch.isChecked = value as Boolean
            1 -> fragment.layout.secondSwitch.isChecked = value as Boolean
            2 -> fragment.layout.thirdSwitch.isChecked = value as Boolean
            // Only variant 3 accepts null; the others cast to Boolean, so null or a value of
            // another type throws.
            3 -> fragment.layout.valueText.text = value as String?
            else -> fragment.layout.fourthSwitch.isChecked = value as Boolean
        }
    }
}
