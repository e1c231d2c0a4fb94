/*
 * Shows an account top-up QR code in a dialog. onViewCreated finishes the home loader and asks the
 * view model to load the code, and createContent renders QrCodeScreen in a ComposeView with the
 * collected bitmap. The header shows the balance from the arguments when there is one, otherwise a
 * generic title. Screen callbacks go through TopUpDialogCallback back into requestButtonFocus, the
 * home router and closeWithResult. Back press and the action button both post an empty result
 * under "result_top_up_dialog" and dismiss.
 */
package app.subscription.ui

import androidx.compose.ui.focus.FocusRequester
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import com.selletix.presentation.tv.packages.core.subscription.qr_code.dialog.AbstractQRCodeDialog
import com.selletix.presentation.tv.packages.core.subscription.qr_code.fragment.QrCodeScreen
import com.ixdezo.android.domain.model.billing.AccountReplenishmentDialogData

class TopUpDialog : AbstractQRCodeDialog() {

    /**
     * The analytics dialog is tagged as a purchase dialog and named by this class's simple name.
     */
    override fun getAnalyticDialog(): AnalyticDialogModel =
        AnalyticDialogModel(AnalyticDialogType.PurchaseDialog, TopUpDialog::class.simpleName)

    @Composable
    fun TopUpContent() {
        // The screen recomposes whenever pendingQrCode emits a new bitmap.
        val qrCodeBitmap by viewModel.pendingQrCode.collectAsState()

        // This flag lives only in this composition: it starts false, feeds showMenu and is set by
        // onVisibilityChanged.
        var isQrCodeLoading by remember { mutableStateOf(false) }

        QrCodeScreen(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(R.color.app_background_color)),
            bitmap = qrCodeBitmap,
            showMenu = isQrCodeLoading,
            onVisibilityChanged = { isQrCodeLoading = it },
            onFragmentLoaded = remember(this) { TopUpDialogCallback(this, 0) },
            backButtonRequestFocus = viewModel.loadingEvent,
            leftFocusRequester = viewModel.errorEvent,
            onAnimateMenu = remember(this) { TopUpDialogCallback(this, 1) },
            onBackButtonClick = remember(this) { TopUpDialogCallback(this, 2) },
            isFocused = true,
            header = getInstructionState(),
            subtitle = stringResource(R.string.top_up_account_screen_description),
            isHorizontalPadding = false,
            isVerticalPadding = false,
            actionButtonText = stringResource(R.string.top_up_account_screen_button_text),
            showBox = true,
            isBackButtonEnabled = false,
            isBackButtonVisible = true,
            showSupportText = true,
            actionButtonFocusRequester = viewModel.navigationEvent,
            onActionButtonClick = remember(this) { TopUpDialogCallback(this, 3) }
        )
    }

    /**
     * Falls back to the plain title when there are no arguments, the parcelable is missing or of
     * another type, or the balance is null or empty; a balance of "120" gives payment_balance
     * formatted with "120".
     */
    private fun getInstructionState(): String = arguments?.let { bundle ->

        val balance = if (Build.VERSION.SDK_INT >= 34) {
            // From API 34 the typed getParcelable is used; older versions read the value untyped
            // and cast it safely.
            bundle.getParcelable("arg_top_up_dialog", AccountReplenishmentDialogData::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("arg_top_up_dialog") as? AccountReplenishmentDialogData
        }?.balance

        if (!balance.isNullOrEmpty()) {
            requireContext().getString(R.string.payment_balance, balance)
        } else {
            requireContext().getString(R.string.top_up_account_screen_title)
        }
    } ?: requireContext().getString(R.string.top_up_account_screen_title)

    /**
     * navigationEvent is also passed as actionButtonFocusRequester, so this focuses the action
     * button.
     */
    fun requestButtonFocus() {
        viewModel.navigationEvent.requestFocus()
    }

    /**
     * Returning true marks back as handled after the result is posted.
     */
    override fun handleBackPressed(): Boolean {
        closeWithResult()
        return true
    }

    override fun createContent(inflater: LayoutInflater, container: FrameLayout): View =
        ComposeView(requireContext()).apply {
            setContent { TopUpContent() }
        }

    fun closeWithResult() {
        // also is applied to the nullable call's result, so dismiss runs even when fragmentManager
        // is null and no result is posted.
        fragmentManager?.setFragmentResult("result_top_up_dialog", Bundle())
            .also { dismiss() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // super runs first, then loading finishes before the QR code request starts.
        viewModel.homeLoaderManager.setState(LoaderState.FinishLoading)
        viewModel.loadQrCode()
    }
}
