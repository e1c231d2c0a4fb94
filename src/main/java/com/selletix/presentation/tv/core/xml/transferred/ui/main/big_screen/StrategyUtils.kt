/*
 * While the owner is at least STARTED, collects the delegate's deep link state and completes the
 * deep link flow for each DeepLinkActionWithParams that this predicate accepts.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.access.MultiplexedFlowCollector
import kotlinx.coroutines.launch
import playback.PlaybackViewModelContract
import app.deeplink.handler.FilterPredicate

fun FilterPredicate.subsribe(owner: LifecycleOwner, delegate: PlaybackViewModelContract) {
    owner.lifecycleScope.launch {
        // repeatOnLifecycle cancels collection when the owner drops below STARTED and restarts it
        // on return.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            delegate.getDeepLinkState().collect(
                MultiplexedFlowCollector(kotlinx.coroutines.flow.FlowCollector<Any?> { }) {
                    // Forward only the actions accepted by this predicate
                    if (it is app.deeplink.model.DeepLinkActionWithParams && test(it)) {
                        delegate.completeDeepLinkFlow(it)
                    }
                }
            )
        }
    }
    delegate.startDeepLinkFlow()
}
