/*
 * Shows a Compose screen inside a fragment whose view model comes from viewModels(). The content
 * draws the subscription UI, then listens to the view model's events in a LaunchedEffect keyed on
 * Unit, so it starts once per composition. On each event it clears the view's focus and pops the
 * back stack.
 */
package com.ixdezo.tv.base.fragment.callback_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.subscription3.HiltFragmentBase

internal class SubscriptionCallbackFragment : HiltFragmentBase() {

    internal val viewModel: SubscriptionCallbackViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SubscriptionComposeContent(this@SubscriptionCallbackFragment, this).invoke(currentComposer, 0)
                // Reacts to one-off events sent by the view model
                LaunchedEffect(Unit) {
                    // Every event closes the screen, whatever its type, because the collected
                    // value is never read.
                    viewModel.events.collect {
                        this@apply.clearFocus()
                        parentFragmentManager.popBackStack()
                    }
                }
            }
        }
    }
}
