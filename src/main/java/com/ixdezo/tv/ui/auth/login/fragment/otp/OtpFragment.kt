package com.ixdezo.tv.ui.auth.login.fragment.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import scaffold.ScreenScaffold

/**
 * The one-time-code login screen, opened as a bottom sheet by the login navigators under
 * "OTP_FRAGMENT_TAG". Its content is the OTP screen inside the screen scaffold; back goes to the
 * activity's back dispatcher.
 */
@AndroidEntryPoint
class OtpFragment : BaseFragment() {

    /** Read by the screen's content lambda; created on first access and scoped to this fragment. */
    val viewModelLazy = viewModels<OtpViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ScreenScaffold.render {
                    OtpComposeKt.OtpScreen(
                        { requireActivity().onBackPressedDispatcher.onBackPressed() },
                        viewModelLazy.value,
                        currentComposer,
                        0
                    )
                }
            }
        }
    }
}
