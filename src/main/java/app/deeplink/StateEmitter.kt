package app.deeplink

import app.deeplink.model.DeepLinkActionWithParams
import kotlinx.coroutines.flow.MutableStateFlow

class StateEmitter {
    /**
     * Starts at null, meaning no deep link has been received yet.
     */
    val stateFlow = MutableStateFlow<DeepLinkActionWithParams?>(null)

    @Volatile
    var active = false

    /**
     * A state flow drops an emission equal to the current value, so repeating the same action is
     * not delivered twice.
     */
    suspend fun emitState(data: DeepLinkActionWithParams) {
        stateFlow.emit(data)
    }
}
