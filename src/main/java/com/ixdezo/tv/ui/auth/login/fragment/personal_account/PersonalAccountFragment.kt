/*
 * Shows the personal-account Compose screen inside a fragment by returning a ComposeView as its
 * view. The fragment's Action run forwards to the view model's onFocusChanged.
 */
package com.ixdezo.tv.ui.auth.login.fragment.personal_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.actions.Action
import base.BaseFragment

class PersonalAccountFragment : BaseFragment(), Action {

    private val viewModel by viewModels<PersonalAccountViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            // ::run binds this fragment's run, so the screen's navigate-up callback reaches
            // viewModel.onFocusChanged.
            PersonalAccountScreen(onNavigateUp = ::run, viewModel = viewModel)
        }

        return composeView
    }

    override fun run() {
        viewModel.onFocusChanged()
    }
}
