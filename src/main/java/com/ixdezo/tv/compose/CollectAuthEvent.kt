/*
 * Forwards each event from a shared flow to `focusFieldEvent`, but only while the hosting
 * lifecycle is at least RESUMED. Collection stops when the lifecycle drops below RESUMED and
 * restarts when it returns, so events emitted in between are missed unless the `SharedFlow`
 * replays them.
 */
package com.ixdezo.tv.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.SharedFlow
import androidx.compose.ui.platform.SoftwareKeyboardController

@Composable
fun CollectAuthEvents(
    eventFlow: SharedFlow<Any>,
    focusFieldEvent: (Any) -> Unit,
    focusField: SoftwareKeyboardController?
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect restarts when either `eventFlow` or `lifecycleOwner` changes, which cancels the
    // old collection.
    LaunchedEffect(eventFlow, lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            eventFlow.collect {
                focusFieldEvent(it)
            }
        }
    }
}
