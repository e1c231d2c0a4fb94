/*
 * Activity-scoped state for live playback: it shares the analytics play origin and forwards
 * deep-link flow calls. Construction copies the origin from saved state into the shared
 * PlaybackEventHolder, and onCleared clears it again. Deep-link calls go to a
 * DeepLinkViewModelDelegate built over the same use case that updateDeepLinkIfGrandmaMode emits
 * into. Clearing also releases player settings in the background and cancels the delegate's scope.
 */
package com.selletix.presentation.tv.playback.ui.live

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selletix.feature.tv.playback.settings.core.SettingsInteractor
import com.selletix.presentation.tv.core.xml.transferred.analytics.firebase.PlayEventOrigin
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.DeepLinkHandleUseCase
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.DeepLinkViewModelDelegate
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.model.DeepLinkAction
import dagger.hilt.android.lifecycle.HiltViewModel
import app.deeplink.model.DeepLinkActionWithParams
import playback.PlaybackViewModelContract
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.vast.model.PlaybackEventHolder
import app.playback.live.SeekInLiveController

@HiltViewModel
class LivePlaybackFlowViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    lastPlayOriginHolder: PlaybackEventHolder,
    playerSettingsInteractor: SettingsInteractor,
    deepLinkHandleUseCase: DeepLinkHandleUseCase,
    val seekBarManager: SeekInLiveController,
) : ViewModel(), PlaybackViewModelContract {

    val savedStateHandle: SavedStateHandle = savedStateHandle
    private val lastPlayOriginHolder: PlaybackEventHolder = lastPlayOriginHolder
    private val playerSettingsInteractor: SettingsInteractor = playerSettingsInteractor
    private val deepLinkAction: DeepLinkHandleUseCase = deepLinkHandleUseCase
    /**
     * Built over the same use case as deepLinkAction, so emitted states and the delegate's flow
     * share one deep-link state.
     */
    val deepLinkHandler = DeepLinkViewModelDelegate(deepLinkAction)

    override fun startDeepLinkFlow() {
        deepLinkHandler.startDeepLinkFlow()
    }

    override fun completeDeepLinkFlow(action: DeepLinkActionWithParams) {
        deepLinkHandler.completeDeepLinkFlow(action)
    }

    override fun getDeepLinkState() = deepLinkHandler.deepLinkState

    init {
        // Null when the saved state has no "player_origin_analytics" entry.
        lastPlayOriginHolder.origin = savedStateHandle.get<PlayEventOrigin>("player_origin_analytics")
    }

    // When opened as the start page, the live channel deep link is emitted again
    fun updateDeepLinkIfGrandmaMode() {
        // A missing "key_start_page" counts as false, so nothing is emitted.
        if (savedStateHandle.get<Boolean>("key_start_page") ?: false) {
            // Launched in viewModelScope, so an emission still pending is cancelled when the view
            // model is cleared.
            viewModelScope.launch {
                deepLinkAction.deepLinkState.emitState(
                    DeepLinkActionWithParams(DeepLinkAction.LiveCAAction, emptyList())
                )
            }
        }
    }

    override fun onCleared() {
        lastPlayOriginHolder.origin = null
        // A separate scope is used because viewModelScope is already cancelled once the view model
        // is cleared; withTimeoutOrNull gives up on release after 5000 ms without throwing.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            withTimeoutOrNull(5000) { playerSettingsInteractor.release() }
        }
        // Stops whatever work the deep-link delegate still runs in its own scope.
        deepLinkHandler.scope.cancel()
    }
}
