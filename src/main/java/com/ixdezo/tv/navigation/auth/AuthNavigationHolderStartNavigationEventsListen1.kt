package com.ixdezo.tv.navigation.auth

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.dispatch5.DispatchCollector

/**
 * Collection pauses below CREATED and resumes when the lifecycle returns to it; this call suspends
 * until the flow completes or the caller is cancelled.
 */
suspend fun AuthNavigationHolder.startNavigationEventsListen(lifecycle: Lifecycle) {
    // Each navigation event is handled by the holder's shared collector
    navigationEvents.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
        .collect(DispatchCollector(this, 13))
}
