/*
 * Mirrors the use case's deep-link stream into two MutableStateFlow fields: pendingAction takes
 * every emission, while deepLinkState takes only values that differ from what it holds.
 * getDeepLinkState hands out deepLinkState. startDeepLinkFlow builds that onEach chain and passes
 * it with scope to d_2.o. completeDeepLinkFlow reports an action back to the use case and then
 * clears pendingAction.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks

import app.deeplink.model.DeepLinkActionWithParams
import playback.PlaybackViewModelContract
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.d_2
import kotlinx.coroutines.flow.MutableStateFlow as j
import kotlinx.coroutines.CoroutineScope as ContextScope

class DeepLinkViewModelDelegate(
    val deepLinkUseCase: DeepLinkHandleUseCase
) : PlaybackViewModelContract {

    /**
     * No dispatcher is given, so coroutines launched here run on Dispatchers.Default.
     */
    internal val scope: ContextScope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Job())
    internal val deepLinkState: j<DeepLinkActionWithParams?> = j(null)
    internal val pendingAction: j<DeepLinkActionWithParams?> = j(null)

    override fun startDeepLinkFlow() {
        val deepLinks = d_2.h(deepLinkUseCase.deepLinkState.stateFlow)
        val trackedDeepLinks = deepLinks.onEach { action: DeepLinkActionWithParams? ->
            pendingAction.value = action
        }
        d_2.o(trackedDeepLinks.onEach { action: DeepLinkActionWithParams? ->
            if (deepLinkState.value != action) {
                deepLinkState.value = action
            }
        }, scope)
    }

    override fun completeDeepLinkFlow(action: DeepLinkActionWithParams) {
        scope.launch {
            deepLinkUseCase.completeFlow(action)
            // This runs only after completeFlow returns; if completeFlow throws, pendingAction
            // keeps the action.
            pendingAction.value = null
        }
    }

    override fun getDeepLinkState(): j<DeepLinkActionWithParams?> = deepLinkState

}
