/*
 * VodViewModel fulfils the playback view model contract by handing every deep-link call to a
 * delegate it owns. When the view model is cleared, it starts a settings save that can outlive it.
 * It then cancels the delegate's scope and resets the live seek controller.
 */
package com.selletix.presentation.tv.playback.ui.vod

import androidx.lifecycle.ViewModel
import com.selletix.feature.tv.playback.settings.core.SettingsInteractor
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.DeepLinkHandleUseCase
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.DeepLinkViewModelDelegate
import playback.PlaybackViewModelContract
import app.deeplink.model.DeepLinkActionWithParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import app.playback.live.SeekInLiveController

class VodViewModel(
    private val playerSettingsInteractor: SettingsInteractor,
    deepLinkHandleUseCase: DeepLinkHandleUseCase,
    private val seekBarManager: SeekInLiveController
) : ViewModel(), PlaybackViewModelContract {

    /**
     * The delegate is created once per view model. The three contract overrides below only forward
     * to it, so all deep-link state lives in the delegate and not here.
     */
    val deepLinkHandler: DeepLinkViewModelDelegate = DeepLinkViewModelDelegate(deepLinkHandleUseCase)

    override fun startDeepLinkFlow() {
        deepLinkHandler.startDeepLinkFlow()
    }

    override fun completeDeepLinkFlow(action: DeepLinkActionWithParams) {
        deepLinkHandler.completeDeepLinkFlow(action)
    }
    override fun getDeepLinkState() = deepLinkHandler.deepLinkState

    override fun onCleared() {
        // Settings are saved on a detached scope so the work outlives this view model, bounded to 5 seconds.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // If saving takes longer than 5000 ms, withTimeout throws a cancellation exception
            // that ends only this launched coroutine. The save is then dropped without crashing.
            withTimeout(5000) {
                playerSettingsInteractor.saveSettings()
            }
        }
        // The save above runs in its own scope, so cancelling the delegate's scope here does not
        // stop it.
        deepLinkHandler.scope.cancel()
        seekBarManager.reset()
    }
}
