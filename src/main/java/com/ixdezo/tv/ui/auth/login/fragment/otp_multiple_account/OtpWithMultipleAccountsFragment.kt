/*
 * Fragment that hosts the multiple-accounts screen in a ComposeView and supplies the view model
 * through Hilt. When its Action.run hook is invoked, it recycles bitmaps held by the fragment's
 * view and moves focus to backCallback, a FocusRequester it shares with the composed screen.
 */
package com.ixdezo.tv.ui.auth.login.fragment.otp_multiple_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.actions.Action
import app.converters.ViewBitmapRecycler as DrawableBitmapConverter
import dagger.hilt.android.AndroidEntryPoint
import base.BaseFragment

@AndroidEntryPoint
class OtpWithMultipleAccountsFragment : BaseFragment(), Action {

    private val viewModel by viewModels<OtpWithMultipleAccountsViewModel>()
    @JvmField internal val backCallback = FocusRequester()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The back lambda routes through the activity's OnBackPressedDispatcher. backCallback
            // is passed into the screen, and run() relies on the screen having attached it before
            // it requests focus.
            setContent { OtpWithMultipleAccountsScreen({ requireActivity().onBackPressedDispatcher.onBackPressed() }, viewModel, backCallback) }
        }
    }

    override fun run() {
        DrawableBitmapConverter.recycle(requireView())
        backCallback.requestFocus()
    }
}
