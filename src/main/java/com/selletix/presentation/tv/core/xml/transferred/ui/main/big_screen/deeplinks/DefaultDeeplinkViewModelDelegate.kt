/*
 * Connects deep-link actions to a view model's flows. startDeepLinkFlow forwards each action from
 * the given flow into deepLinkState within scope. On an error it logs the error and passes it to
 * pendingAction, after which that collection ends. completeDeepLinkFlow clears the use case's
 * current state only when it still equals the handled action.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks

import app.deeplink.model.DeepLinkActionWithParams
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DefaultDeeplinkViewModelDelegate(
    private val deepLinkUseCase: DeepLinkHandleUseCase,
    private val scope: CoroutineScope,
    private val deepLinkState: MutableSharedFlow<DeepLinkActionWithParams>,
    private val pendingAction: MutableSharedFlow<Throwable>
) {
    fun completeDeepLinkFlow(actionWithParams: DeepLinkActionWithParams) {
        scope.launch {
            // The equality check leaves a newer action in place, but the check and the emit are
            // two separate steps, unlike compareAndSet in completeFlow.
            if (deepLinkUseCase.deepLinkState.stateFlow.value == actionWithParams) {
                deepLinkUseCase.deepLinkState.stateFlow.emit(null)
            }
        }
    }

    fun startDeepLinkFlow(flow: Flow<DeepLinkActionWithParams>) {
        flow
            .onEach { value ->
                deepLinkState.emit(value)
            }
            .catch { error ->
                Timber.e(error)
                pendingAction.emit(error)
            }
            .launchIn(scope)
    }
}
