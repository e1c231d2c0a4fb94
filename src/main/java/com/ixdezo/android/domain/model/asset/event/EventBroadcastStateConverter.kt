/*
 * Maps an EventBroadcastState to its constant name and back; an unknown name makes valueOf throw
 * IllegalArgumentException.
 */
package com.ixdezo.android.domain.model.asset.event

class EventBroadcastStateConverter {

    fun fromType(type: EventBroadcastState): String {
        return type.name
    }

    fun toType(data: String): EventBroadcastState {
        return EventBroadcastState.valueOf(data)
    }

}
