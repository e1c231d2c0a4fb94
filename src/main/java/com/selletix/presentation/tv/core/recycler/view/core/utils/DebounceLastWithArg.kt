/*
 * Debounces an action that takes an argument. Each call cancels the job held in jobRef and starts
 * a new one that waits delayMillis and then runs the action with that call's argument, so earlier
 * arguments are dropped.
 */
package com.selletix.presentation.tv.core.recycler.view.core.utils

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebounceLastWithArg(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val context: CoroutineContext,
    private val delayMillis: Long,
    private val action: (Any?) -> Unit
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        jobRef.element?.cancel()
        // Example: calls with "a" and then "b" 50 ms apart, with delayMillis 300, run the action
        // once with "b".
        jobRef.element = CoroutineScope(context).launch {
            delay(delayMillis)
            action(arg)
        }
    }
}
