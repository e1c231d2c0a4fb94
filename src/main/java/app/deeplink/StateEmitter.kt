package app.deeplink

import app.deeplink.model.DeepLinkActionWithParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class StateEmitter {
    /**
     * Starts at null, meaning no deep link has been received yet.
     */
    val stateFlow = MutableStateFlow<DeepLinkActionWithParams?>(null)

    @Volatile
    var isActive = false

    /** The name callers that set the flag from the validator use. */
    var deepLinkIsValid: Boolean
        get() = isActive
        set(value) {
            isActive = value
        }

    /** The deep link action waiting to be handled (null when none); the splash screen queues one here. */
    val pendingAction: StateFlow<DeepLinkActionWithParams?>
        get() = stateFlow

    suspend fun setPendingAction(data: DeepLinkActionWithParams) = emitState(data)

    /**
     * A state flow drops an emission equal to the current value, so repeating the same action is
     * not delivered twice.
     */
    suspend fun emitState(data: DeepLinkActionWithParams) {
        stateFlow.emit(data)
    }
}
