package com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks

import coroutines.CoroutineScopes
import app.deeplink.model.DeepLinkActionWithParams
import playback.PlaybackViewModelContract
import flows.StateFlows
import flows.TransformedFlow
import kotlinx.coroutines.flow.d_2
import kotlinx.coroutines.flow.MutableStateFlow as j
import scopes.ContextScope

class DeepLinkViewModelDelegate(
    private val deepLinkUseCase: DeepLinkHandleUseCase
) : PlaybackViewModelContract {

    /**
     * Work started here runs in this delegate's own scope, built on a fresh job.
     */
    internal val scope: ContextScope = CoroutineScopes.createScope(CoroutineScopes.newJob())
    internal val deepLinkState: j<DeepLinkActionWithParams?> = StateFlows.create(null)
    internal val pendingAction: j<DeepLinkActionWithParams?> = StateFlows.create(null)

    override fun startDeepLinkFlow() {
        val deepLinks = d_2.h(deepLinkUseCase.repository.deepLinks)
        // Records each incoming action in pendingAction as it passes, before the state is updated
        // downstream.
        val trackedDeepLinks = TransformedFlow(deepLinks, { action: DeepLinkActionWithParams? ->
            pendingAction.value = action
        }, 3)
        // Writes to deepLinkState only when the action differs from the current value, so repeated
        // equal actions do not overwrite the state.
        d_2.o(TransformedFlow(trackedDeepLinks, { action: DeepLinkActionWithParams? ->
            if (deepLinkState.value != action) {
                deepLinkState.value = action
            }
        }), scope)
    }

    override fun completeDeepLinkFlow(action: DeepLinkActionWithParams) {
        // Clears pendingAction only after completeFlow returns, so the action stays pending while
        // completion runs.
        CoroutineScopes.launch(scope) {
            deepLinkUseCase.completeFlow(action)
            pendingAction.value = null
        }
    }

    /**
     * Exposes the state flow itself; it holds null until the first differing action arrives.
     */
    override fun getDeepLinkState(): j<DeepLinkActionWithParams?> = deepLinkState

}
