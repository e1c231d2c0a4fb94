/*
 * Debounces a no-argument action so that only the last call within delayMillis runs. Each call
 * cancels the job stored in the shared jobRef and launches a fresh delayed one in context plus
 * z_2.d().
 */
package com.selletix.presentation.tv.core.recycler.view.core.utils

import gn0.z_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebounceLastNoArg(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val context: CoroutineContext,
    private val delayMillis: Long,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        jobRef.element?.cancel()
        // Because jobRef can be shared, callers that share it cancel each other's pending actions.
        jobRef.element = CoroutineScope(context + z_2.d()).launch {
            delay(delayMillis)
            action()
        }
    }
}
