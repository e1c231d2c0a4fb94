package app.flow

import kotlinx.coroutines.flow.StateFlow

/**
 * Read-only view of a state flow; the flow itself stays reachable for its owner.
 */
class FlowLiveData<T>(val flow: StateFlow<T>) : StateFlow<T> by flow
