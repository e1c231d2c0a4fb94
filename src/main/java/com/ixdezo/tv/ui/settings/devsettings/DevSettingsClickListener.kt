/*
 * Runs the screen's two log actions on an IO coroutine in the view model scope. SAVE_LOGS clears
 * the user log, and any other id refills the log with codec details.
 */
package com.ixdezo.tv.ui.settings.devsettings

import android.view.View
import androidx.lifecycle.viewModelScope
import codec.CodecInfoProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DevSettingsClickListener(private val fragment: DevSettingsFragment, private val actionId: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            SAVE_LOGS -> {
                with(fragment) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.userLogger.clearLogs()
                    }
                    // This runs on the click thread right after the launch, so the text may be
                    // cleared before clearLogs finishes.
                    layout.messageText.text = ""
                }
            }
            else -> {
                with(fragment) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        // Both calls run in the same coroutine, so the codec info is added only
                        // after clearing is done.
                        viewModel.userLogger.clearLogs()
                        val appLogger = CodecInfoProvider.getCodecsInfo()
                        viewModel.userLogger.addLog(appLogger)
                    }
                }
            }
        }
    }

    companion object {
        const val SAVE_LOGS = 0
    }
}
