/*
 * Shows a dialog for an inactive FTTB account that carries a QR code from QRCodeViewModel, drawn
 * in Compose inside a ComposeView. onCreate sets the view model's screen type and logs a popup
 * view, and onViewCreated then calls loadQrCode. The composition shows a preloader until
 * pendingQrCode holds a value, then draws that value as a QR code.
 */
package com.ixdezo.tv.ui.auth.login.fragment.inactive_fttb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import com.kyivstar.tv.nonmarket.R
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.packages.core.subscription.qr_code.QRCodeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics2.AnalyticsManager
import tv.oneplusone.qr_code.models.QRCodeScreenType
import dialog.CoreDialogFragment as BaseDialogFragment

class FttbInactiveFragment : FttbInactiveHiltDialog() {

    /**
     * This has no initializer here. It must be assigned before the coroutine launched in onCreate
     * reads it, or that read throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsManager: AnalyticsManager

    /**
     * The view model is scoped to this fragment and created lazily on first access, which is the
     * screenType assignment in onCreate.
     */
    private val viewModel by viewModels<QRCodeViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate always runs before onViewCreated calls loadQrCode, so the screen type is in
        // place before loading starts.
        viewModel.screenType = QRCodeScreenType.AuthInactiveFFTBUser
        // The popup view is logged off the main thread. The launch is tied to lifecycleScope, and
        // a recreated fragment logs the popup view again.
        lifecycleScope.launch(Dispatchers.Default) {
            analyticsManager.logPopupView(
                AnalyticDialogModel(AnalyticDialogType.None, "account_deactivated")
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            val state = viewModel.pendingQrCode.collectAsState()
            // remember keeps the flag across recompositions. LaunchedEffect updates it after
            // composition, so the flag trails the state by one frame.
            val isQrCodeLoaded = remember { mutableStateOf(false) }
            // Track whether a QR code has arrived to switch off the preloader
            LaunchedEffect(state.value) {
                isQrCodeLoaded.value = state.value != null
            }
            MainTheme {
                VerticalDialog(
                    mainContent = {
                        ForPreloaderStateContent(
                            loading = !isQrCodeLoaded.value,
                            contentScale = ContentScale.Crop
                        ) {
                            QRCodeHorizontalContent(
                                text = stringResource(R.string.fftb_inactive_header),
                                supportText = stringResource(R.string.fftb_inactive_subtitle),
                                modifier = Modifier
                                    .padding(
                                        start = AppTheme.dimensions.dp_m,
                                        end = AppTheme.dimensions.dp_m,
                                        bottom = AppTheme.dimensions.dp_m
                                    )
                            ) {
                                // Nothing is drawn while no code has arrived; the preloader covers
                                // that state.
                                state.value?.let {
                                    AppQrCode(
                                        content = it,
                                        modifier = Modifier.size(AppTheme.dimensions.dp_200, AppTheme.dimensions.dp_200)
                                    )
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so a recreated view requests a code again.
        viewModel.loadQrCode()
    }

}
