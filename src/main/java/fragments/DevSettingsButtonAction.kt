package fragments

import android.view.View
import base.BaseActivity
import com.ixdezo.tv.ui.settings.devsettings.DevSettingsFragment

/**
 * The developer settings' buttons: 0 exports the log file, 1 stores the chosen server environment
 * and reports it through logData (whose observer restarts the app), 2 starts logging to the file.
 */
class DevSettingsButtonAction(private val fragment: DevSettingsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.devPresenter.exportLogFile(fragment.requireActivity() as BaseActivity)
            1 -> {
                val environment = fragment.viewModel.environment ?: return
                // Saved synchronously, so the restarted process reads the new environment.
                fragment.viewModel.serverInfoManager.changeServer(environment, saveSynchronized = true)
                fragment.viewModel.logData.setValue(environment)
            }
            else -> fragment.devPresenter.startFileLogging(fragment.requireActivity() as BaseActivity)
        }
    }
}
