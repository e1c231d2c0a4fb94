package app.deeplink

import app.deeplink.model.DeepLinkActionWithParams
import kotlinx.coroutines.flow.MutableStateFlow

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

    /**
     * A state flow drops an emission equal to the current value, so repeating the same action is
     * not delivered twice.
     */
    suspend fun emitState(data: DeepLinkActionWithParams) {
        stateFlow.emit(data)
    }
}
