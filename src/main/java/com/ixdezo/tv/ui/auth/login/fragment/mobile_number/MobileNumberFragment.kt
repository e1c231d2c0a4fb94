/*
 * Hosts the mobile number screen in a fragment: its view is a ComposeView that renders
 * EnterMobileNumberScreen with the fragment's view model, the back callback goes to the activity's
 * back dispatcher, and run() forwards to the view model's onFocusChanged.
 */
package com.ixdezo.tv.ui.auth.login.fragment.mobile_number

import app.actions.Action
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.compose.layout.HiltFragmentBase

class MobileNumberFragment : HiltFragmentBase(), Action {
    private val viewModel: MobileNumberViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ComposeView(requireContext()).apply {
        setContent { EnterMobileNumberScreen({ requireActivity().onBackPressedDispatcher.onBackPressed() }, viewModel) }
    }

    override fun run() {
        viewModel.onFocusChanged()
    }
}
