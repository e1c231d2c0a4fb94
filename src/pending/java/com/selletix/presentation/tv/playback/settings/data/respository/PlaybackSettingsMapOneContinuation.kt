@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selletix.presentation.tv.playback.settings.data.respository

import flow.SettingsMapCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the collector's emit for the first mapped settings flow.
class PlaybackSettingsMapOneContinuation(
    @JvmField val collector: SettingsMapCollector,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the outcome of the suspended step for emit to read once it resumes.
        this.result = result.value
        // Setting the sign bit marks the state machine as resumed, so emit takes the resume path
        // instead of starting a new call.
        label = label or Int.MIN_VALUE
        // emit is resumed with this continuation as its own
        @Suppress("UNCHECKED_CAST")
        val emit = SettingsMapCollector::emit as (SettingsMapCollector, Any?, Continuation<Any?>) -> Any?
        return emit(collector, null, this)
    }
}
