/*
 * Passes trailer ids to collectors of a shared flow, emitting each id in its own IO coroutine so
 * callers never suspend.
 */
package com.ixdezo.tv.ui.details.assetDetails.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class TrailerLastLocationActionManager {
    /**
     * With no replay or buffer, an id emitted while nothing collects is dropped.
     */
    private val trailerIdEvents = MutableSharedFlow<String>()
    val trailerIdFlow: SharedFlow<String> = trailerIdEvents.asSharedFlow()

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun emitTrailerId(id: String) {
        scope.launch { trailerIdEvents.emit(id) }
    }
}
