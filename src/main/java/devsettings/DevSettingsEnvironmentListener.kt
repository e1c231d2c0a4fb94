/*
 * Maps the checked radio button in the dev settings screen onto the view model's environment,
 * which can be dev, pre-production or production.
 */
package devsettings

import android.widget.RadioGroup
import com.lordeLio.server_info.ServerInfo
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.ui.settings.devsettings.DevSettingsFragment

class DevSettingsEnvironmentListener(val fragment: DevSettingsFragment) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any other id, such as -1 when the group is cleared, leaves the environment unchanged.
        when (checkedId) {
            R.id.rbDevEnvironment -> {
                fragment.viewModel.environment = ServerInfo.Environment.DEV
            }
            R.id.rbPreProdEnvironment -> {
                fragment.viewModel.environment = ServerInfo.Environment.PRE_PROD
            }
            R.id.rbProdEnvironment -> {
                fragment.viewModel.environment = ServerInfo.Environment.PROD
            }
        }
    }
}
