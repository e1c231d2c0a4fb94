/*
 * Shows an account replenishment prompt as a Compose QR code screen inside the QR dialog base
 * class, and reports how the prompt was closed. Once the view is created, the loader is marked
 * finished and the view model loads the QR code. The bitmap then reaches the screen through
 * pendingQrCode. Each of the four close handlers here sends a Bundle under
 * "result_replenishment_dialog" to resultListener and then dismisses. Only the optional
 * subscriptions button sets shouldOpenSubscriptions to true.
 */
package app.replenishment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import scaffold.ScreenScaffold

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import com.selletix.presentation.tv.packages.core.subscription.qr_code.dialog.AbstractQRCodeDialog
import com.selletix.presentation.tv.packages.core.subscription.qr_code.fragment.QrCodeScreen
import com.ixdezo.android.domain.model.billing.AccountReplenishmentDialogData

import navigation.clearHomeContent

class ReplenishmentDialog : AbstractQRCodeDialog() {

    /**
     * Built once per dialog instance and shared: getAnalyticDialog returns it, and the
     * subscriptions button logs it with "select_package", so both report the same dialog type and
     * name.
     */
    private val analyticModel = AnalyticDialogModel(
        analyticDialogType = AnalyticDialogType.PurchaseDialog,
        dialogName = "package_unpaid"
    )

    override fun getAnalyticDialog(): AnalyticDialogModel
        = analyticModel

    /**
     * Called from onFragmentLoaded. viewModel.navigationEvent is the same requester passed as
     * actionButtonFocusRequester, so once the screen reports it has loaded, focus moves to the
     * main action button.
     */
    fun launchPayment() {
        viewModel.navigationEvent.requestFocus()
    }

    /**
     * Hardware back gives the same result as the on-screen back button, with
     * shouldOpenSubscriptions false. If resultListener is null, nothing is sent, but the dialog is
     * still dismissed and true is still returned.
     */
    override fun handleBackPressed(): Boolean {
        resultListener?.onDialogResult("result_replenishment_dialog", Bundle().apply {
            putBoolean("shouldOpenSubscriptions", false)
        })
        dismiss()
        return true
    }

    /**
     * Builds a ComposeView instead of inflating a layout, so inflater and container go unused, and
     * all content is composed inside ScreenScaffold.
     */
    override fun createContent(inflater: LayoutInflater, container: FrameLayout): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ScreenScaffold {
                    // Re-reads on each emission of pendingQrCode, so the shown bitmap updates when
                    // the load started in onViewCreated delivers a result.
                    val qrCodeBitmap by viewModel.pendingQrCode.collectAsState()
                    // Starts false, so the menu stays hidden until QrCodeScreen reports visibility
                    // through onVisibilityChanged. remember keeps the flag across recompositions
                    // of this content.
                    var isTimerInitialized by remember { mutableStateOf(false) }

                    // The argument under "arg_replenishment_dialog" is read twice below. With no
                    // argument, both supportNumber and infoTextHolder are null. With
                    // canShowSubscriptions false, only the subscriptions button is dropped and
                    // phoneNumber is still passed. The back and main action buttons send identical
                    // results with shouldOpenSubscriptions false, so they differ only in label and
                    // focus. The view model's loadingEvent and errorEvent serve as the back-button
                    // and left focus requesters, and onAnimateMenu clears home content through
                    // homeRouter.
                    QrCodeScreen(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = colorResource(id = R.color.app_background_color)),
                        bitmap = qrCodeBitmap,
                        showMenu = isTimerInitialized,
                        onVisibilityChanged = { isTimerInitialized = it },
                        onFragmentLoaded = { launchPayment() },
                        backButtonRequestFocus = viewModel.loadingEvent,
                        leftFocusRequester = viewModel.errorEvent,
                        onAnimateMenu = { clearHomeContent(homeRouter) },
                        onBackButtonClick = {
                            resultListener?.onDialogResult(
                                "result_replenishment_dialog",
                                Bundle().apply { putBoolean("shouldOpenSubscriptions", false) },
                            )
                            dismiss()
                        },
                        isFocused = true,
                        header = getString(R.string.account_replenishment_screen_title),
                        subtitle = stringResource(id = R.string.account_replenishment_screen_description),
                        isHorizontalPadding = false,
                        isVerticalPadding = false,
                        actionButtonText = stringResource(id = R.string.account_replenishment_screen_button_text),
                        showBox = true,
                        isBackButtonEnabled = false,
                        isBackButtonVisible = true,
                        showSupportText = true,
                        actionButtonFocusRequester = viewModel.navigationEvent,
                        onActionButtonClick = {
                            resultListener?.onDialogResult(
                                "result_replenishment_dialog",
                                Bundle().apply { putBoolean("shouldOpenSubscriptions", false) },
                            )
                            dismiss()
                        },
                        infoTextHolder = arguments
                            ?.getParcelable<AccountReplenishmentDialogData>("arg_replenishment_dialog")
                            ?.canShowSubscriptions
                            ?.takeIf { it }
                            ?.run {
                                // This is reached only when the dialog argument is present and
                                // canShowSubscriptions is true. Otherwise actionButton is
                                // null. The analytics event is logged before the result is sent
                                // and the dialog is dismissed.
                                ActionButtonUi(
                                    title = stringResource(id = R.string.account_replenishment_screen_subscriptions_navigation_button_text),
                                    action = {
                                        analyticsManager.logPopupOpen(
                                            analyticModel,
                                            "select_package",
                                        )
                                        resultListener?.onDialogResult(
                                            "result_replenishment_dialog",
                                            Bundle().apply { putBoolean("shouldOpenSubscriptions", true) },
                                        )
                                        dismiss()
                                    },
                                )
                            },
                        supportNumber = arguments
                            ?.getParcelable<AccountReplenishmentDialogData>("arg_replenishment_dialog")
                            ?.phoneNumber,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the shared home loader to FinishLoading before requesting the QR code. The bitmap
        // then arrives through pendingQrCode, which is collected in createContent.
        viewModel.homeLoaderManager.setState(LoaderState.FinishLoading)
        viewModel.loadQrCode()
    }
}
