/*
 * Hosts the QR-code login screen as Compose content inside a ComposeView and connects it to a
 * fragment-scoped view model. Back clicks go through the activity's back dispatcher, and events
 * from the view model are handed back to it once the view exists.
 */
package com.ixdezo.tv.ui.auth.login.fragment.qr_code_login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.ixdezo.tv.util.extension.observeFlowCreatedScoped
import app.qrlogin.HiltBaseFragment as BaseQrLoginFragment

class QrCodeLoginFragment : BaseQrLoginFragment() {
    private val viewModel: QrCodeLoginViewModel by viewModels<QrCodeLoginViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                QrCodeLoginScreen(onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }, model = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes viewLifecycleOwner so observation follows the view, which can be recreated while
        // the fragment lives.
        viewModel.eventFlowWrapper.observeFlowCreatedScoped(viewLifecycleOwner) { viewModel.onEventFlowReceive(it) }
    }
}
