package com.ixdezo.tv.util.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collects while the owner is at least CREATED; callers pass a view's state flows here.
 */
fun <T> Flow<T>.observeFlowCreatedOwner(owner: LifecycleOwner, action: (T) -> Unit) {
    flowWithLifecycle(owner.lifecycle, Lifecycle.State.CREATED)
        .onEach { action(it) }
        .launchIn(owner.lifecycleScope)
}

/**
 * Same lifecycle as observeFlowCreatedOwner; callers pass one-shot event flows (errors, focus
 * requests), which are dropped while the owner is below CREATED.
 */
fun <T> Flow<T>.observeFlowCreatedScoped(owner: LifecycleOwner, action: (T) -> Unit) {
    flowWithLifecycle(owner.lifecycle, Lifecycle.State.CREATED)
        .onEach { action(it) }
        .launchIn(owner.lifecycleScope)
}

// Plain-call form of the extension above (a different JVM name, the same behaviour).
@JvmName("observeFlowCreatedOwnerOf")
fun <T> observeFlowCreatedOwner(flow: Flow<T>, owner: LifecycleOwner, action: (T) -> Unit) =
    flow.observeFlowCreatedOwner(owner, action)

@JvmName("observeFlowCreatedScopedOf")
fun <T> observeFlowCreatedScoped(flow: Flow<T>, owner: LifecycleOwner, action: (T) -> Unit) =
    flow.observeFlowCreatedScoped(owner, action)

/**
 * Collects while the owner is at least STARTED, so nothing is delivered to a stopped screen; a
 * StateFlow re-delivers its current value on restart.
 */
fun <T> Flow<T>.observeFlowStartedOwner(owner: LifecycleOwner, action: (T) -> Unit) {
    flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
        .onEach { action(it) }
        .launchIn(owner.lifecycleScope)
}

/** Same as observeFlowStartedOwner; the side menu observes its item and action flows this way. */
fun <T> Flow<T>.observeWithLifecycle(owner: LifecycleOwner, action: (T) -> Unit) =
    observeFlowStartedOwner(owner, action)

/**
 * One-shot events (navigation, errors) while the owner is at least STARTED; events a SharedFlow
 * emits while the owner is stopped are not replayed.
 */
fun <T> Flow<T>.observeEvent(owner: LifecycleOwner, action: (T) -> Unit) =
    observeFlowStartedOwner(owner, action)

// Plain-call form of SharedFlow.observeFlowStarted (a different JVM name, the same behaviour).
@JvmName("observeFlowStartedOf")
fun <T> observeFlowStarted(flow: SharedFlow<T>, owner: LifecycleOwner, action: (T) -> Unit) =
    flow.observeFlowStarted(owner, action)

@JvmName("observeFlowStartedOwnerOf")
fun <T> observeFlowStartedOwner(flow: Flow<T>, owner: LifecycleOwner, action: (T) -> Unit) =
    flow.observeFlowStartedOwner(owner, action)
