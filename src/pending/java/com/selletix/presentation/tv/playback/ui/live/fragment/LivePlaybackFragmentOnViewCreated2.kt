/*
 * Reacts to a suggestion event by marking playback start as pending, wrapping the event in a
 * pending subscription action on the view model, running that action at once and then clearing it.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import app.dispatch2.DispatchAction
import com.selletix.presentation.tv.core.xml.base.event.AccountErrorPlayActionEvent

/**
 * Function reference used inside onViewCreated
 * for handling a SuggestionEvent.
 */
private class LivePlaybackFragmentOnViewCreated2(
    private val receiver: LivePlaybackFragment
) : kotlin.jvm.functions.Function1<AccountErrorPlayActionEvent.SuggestionEvent, Unit> {

    override fun invoke(p0: AccountErrorPlayActionEvent.SuggestionEvent) {
        receiver.isPlaybackStartPending = true
        receiver.viewModel.pendingSubscription = DispatchAction(25, p0, receiver)

        val model = receiver.viewModel
        model.pendingSubscription?.invoke()
        model.pendingSubscription = null
    }
}
