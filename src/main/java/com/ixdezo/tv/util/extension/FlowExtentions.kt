/*
 * Extension functions that run an action on each value a flow emits, collecting in the owner's
 * lifecycleScope only while the lifecycle is at least CREATED or STARTED. The variants share one
 * body; collection ends on destruction, and the Job is dropped, so repeated calls stack
 * collectors.
 */
package com.ixdezo.tv.util.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun <T> StateFlow<T>.observeFlowCreated(
    owner: LifecycleOwner,
    action: (T) -> Unit
) {
    flowWithLifecycle(owner.lifecycle, Lifecycle.State.CREATED)
        .onEach { action(it) }
        .launchIn(owner.lifecycleScope)
}

fun <T> StateFlow<T>.observeFlowStarted(
    owner: LifecycleOwner,
    action: (T) -> Unit
) {
    // Below STARTED the collection is cancelled and restarted on return, so a StateFlow hands its
    // current value to the action again each time the owner restarts.
    flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
        .onEach { action(it) }
        .launchIn(owner.lifecycleScope)
}

fun <T> SharedFlow<T>.observeFlowCreated(
    owner: LifecycleOwner,
    action: (T) -> Unit
) {
    flowWithLifecycle(owner.lifecycle, Lifecycle.State.CREATED)
        .onEach { action(it) }
        .launchIn(owner.lifecycleScope)
}

fun <T> SharedFlow<T>.observeFlowStarted(
    owner: LifecycleOwner,
    action: (T) -> Unit
) {
    flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
        .onEach { action(it) }
        .launchIn(owner.lifecycleScope)
}

fun <T> Flow<T>.observeFlowCreated(
    owner: LifecycleOwner,
    action: (T) -> Unit
) {
    flowWithLifecycle(owner.lifecycle, Lifecycle.State.CREATED)
        .onEach { action(it) }
        .launchIn(owner.lifecycleScope)
}
