/*
 * Extension and plain-call helpers that collect a flow only while a lifecycle owner is in a given
 * state and pass each value to a callback. The collection is launched in the owner's
 * lifecycleScope, so it ends when that scope is cancelled. flowWithLifecycle stops collecting when
 * the lifecycle drops below the state and collects again when it returns. The three plain-call
 * functions all end in the Flow extension with the STARTED state, and the callbacks' return values
 * are dropped.
 */
package com.ixdezo.android.core.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.settings.column.SettingValueColumnCallback
import androidx.lifecycle.LifecycleOwner as y0

fun <T> Flow<T>.observeFlowStarted(lifecycleOwner: LifecycleOwner, callback: (T) -> Unit) {
    this
        .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .onEach { callback(it) }
        .launchIn(lifecycleOwner.lifecycleScope)
}

/**
 * CREATED lasts from onCreate to onDestroy, so this form keeps delivering values while the owner
 * is stopped, unlike the STARTED form.
 */
fun <T> Flow<T>.observeFlowCreated(lifecycleOwner: LifecycleOwner, callback: (T) -> Unit) {
    this
        .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.CREATED)
        .onEach { callback(it) }
        .launchIn(lifecycleOwner.lifecycleScope)
}

/**
 * For a StateFlow receiver this overload wins over the Flow one, and each restart delivers the
 * current value again.
 */
fun <T> StateFlow<T>.observeFlowStarted(fragment: y0, callback: (T) -> Unit) {
    fragment.lifecycle
    this
        .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
        .onEach { callback(it) }
        .launchIn(fragment.lifecycleScope)
}

fun <T> SharedFlow<T>.observeFlowStarted(
    fragment: y0,
    callback: SettingValueColumnCallback,
) {
    fragment.lifecycle
    this
        .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
        .onEach { callback.invoke(it) }
        .launchIn(fragment.lifecycleScope)
}

/** Plain-call forms the settings' value column calls: the flow's values go to its callback while STARTED. */
@JvmName("observeFlowStartedOf")
fun <T> observeFlowStarted(flow: Flow<T>, fragment: y0, callback: (T) -> Any?) = flow.observeFlowStarted(fragment) { callback(it) }

/**
 * Both of these forward to the JvmName form above, so a StateFlow passed here still goes through
 * the plain Flow extension.
 */
fun <T> observeFlowStartedWithHandler(flow: Flow<T>, fragment: y0, callback: (T) -> Any?) = observeFlowStarted(flow, fragment, callback)

fun <T> observeFlowStartedInFragment(flow: Flow<T>, fragment: y0, callback: (T) -> Any?) = observeFlowStarted(flow, fragment, callback)
