package com.ixdezo.tv.ui.settings.devsettings

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Signals that a developer setting was switched; collectors of [events] receive one Unit per
 * trigger, and a trigger with no collector is kept in the one-slot buffer.
 */
class SettingsChangedSignal {
    private val mutableEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val events: SharedFlow<Unit> = mutableEvents.asSharedFlow()

    fun trigger() {
        mutableEvents.tryEmit(Unit)
    }
}
