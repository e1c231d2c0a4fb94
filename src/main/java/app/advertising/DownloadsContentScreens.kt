@file:JvmName("DownloadsContentScreens")

package app.advertising

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import coil.request.ImageRequest
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.packages.core.subscription.qr_code.fragment.QrCodeScreen
import scaffold.ScreenScaffold

/** The downloads dialog in the screen frame; its body is DownloadsDialogContent's variant 1. */
@Composable
fun DownloadsDialogFrame(dialog: BaseComposeFragment) {
    ScreenScaffold { DownloadsDialogContent(dialog, 1).invoke(currentComposer, 0) }
}

/** The downloads QR screen in the screen frame; its body is DownloadsQrContent's variant 1. */
@Composable
fun DownloadsQrFrame(dialog: HiltQrCodeDialogSealed) {
    ScreenScaffold { DownloadsQrContent(dialog, 1).invoke(currentComposer, 0) }
}

/**
 * Body of the downloads dialog (DownloadsDialogContent variant 1): the QR screen laid out from the
 * dialog's layout config, with focus held on the back button.
 */
@Composable
fun DownloadsDialogBody(dialog: BaseComposeFragment) {
    val viewModel = dialog.viewModel
    // Observed as state, so a new QR image recomposes the screen.
    val bitmap by viewModel.pendingQrCode.collectAsState()
    // Starts false on first composition and survives recompositions.
    var showContent by remember { mutableStateOf(false) }
    val uiModel = viewModel.getLayoutConfig()
    val backFocusRequester = viewModel.loadingEvent
    // The callbacks are rebuilt when the dialog instance changes, so they never hold a stale dialog.
    val onFragmentLoaded = remember<() -> Unit>(dialog) { { backFocusRequester.requestFocus() } }
    val onAnimateMenu = remember(dialog) { { dialog.homeRouter.clearHomeContent() } }

    QrCodeScreen(
        modifier = Modifier
            .focusProperties {
                up = backFocusRequester
                down = backFocusRequester
                left = backFocusRequester
                right = backFocusRequester
                next = backFocusRequester
            }
            .fillMaxSize()
            .background(colorResource(R.color.app_background_color)),
        bitmap = bitmap,
        showMenu = showContent,
        onVisibilityChanged = { showContent = it },
        onFragmentLoaded = onFragmentLoaded,
        backButtonRequestFocus = backFocusRequester,
        leftFocusRequester = viewModel.errorEvent,
        onAnimateMenu = onAnimateMenu,
        onBackButtonClick = dialog.createAction(),
        isFocused = true,
        infoText = dialog.screenName(),
        imageSize = dialog.layoutId(),
        isHorizontalPadding = uiModel.needBigVerticalHorizontalPadding,
        isVerticalPadding = uiModel.needBigVerticalHorizontalPadding,
        showBox = uiModel.needAdditionalBox,
        isBackButtonEnabled = false,
        isBackButtonVisible = uiModel.needDownBackButtonFocus,
        showSupportText = uiModel.needSellCenterInfo,
        actionButtonFocusRequester = viewModel.navigationEvent,
    )
}

/**
 * Body of the downloads QR screen (DownloadsQrContent variant 1): the download header and
 * description over the download background image; back sends the empty result and dismisses.
 */
@Composable
fun DownloadsQrBody(dialog: HiltQrCodeDialogSealed) {
    val viewModel = dialog.viewModel
    val bitmap by viewModel.pendingQrCode.collectAsState()
    var showContent by remember { mutableStateOf(false) }
    val onFragmentLoaded = remember(dialog) { DownloadsDialogCallback(dialog, 1) }
    val onClose = remember(dialog) { DownloadsDialogCallback(dialog, 0) }
    // The context comes from the composition local, so the request uses the current configuration.
    val backgroundImage = ImageRequest.Builder(LocalContext.current)
        .data(R.drawable.ic_advertising_download_background)
        .build()

    QrCodeScreen(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.app_background_color)),
        bitmap = bitmap,
        showMenu = showContent,
        onVisibilityChanged = { showContent = it },
        onFragmentLoaded = { onFragmentLoaded.invoke() },
        backButtonRequestFocus = viewModel.loadingEvent,
        onAnimateMenu = {},
        onBackButtonClick = { onClose.invoke() },
        isFocused = false,
        header = stringResource(R.string.advertising_downloads_qr_code_header),
        subtitle = stringResource(R.string.advertising_download_qr_code_description),
        isHorizontalPadding = true,
        isVerticalPadding = true,
        showBox = true,
        isBackButtonEnabled = false,
        isBackButtonVisible = false,
        showSupportText = false,
        onActionButtonClick = {},
        backgroundImage = backgroundImage,
        needAdditionalBoxVerticalContentArrangement = Arrangement.Top,
    )
}
