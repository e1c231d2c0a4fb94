package fragments

import android.widget.RadioGroup
import com.kyivstar.tv.nonmarket.R
import com.lordeLio.server_info.ServerInfo
import com.ixdezo.tv.ui.settings.devsettings.DevSettingsFragment

/** Keeps the developer settings' chosen server environment in step with the checked radio button. */
class EnvironmentCheckedListener(private val fragment: DevSettingsFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val environment = when (checkedId) {
            R.id.rbDevEnvironment -> ServerInfo.Environment.DEV
            R.id.rbPreProdEnvironment -> ServerInfo.Environment.PRE_PROD
            R.id.rbProdEnvironment -> ServerInfo.Environment.PROD
            else -> return
        }
        fragment.viewModel.environment = environment
    }
}
