/*
 * Holds every input for the QR code screen and composes it inside a BoxAlignScope: a back button,
 * the QR code layout and an optional support hint. One focus target is chosen from the error state
 * and the optional alternate requester. The back button and the one-time focus effect both use
 * that target, while the copy button always keeps the fallback requester. The focus effect runs
 * again whenever shouldNavigate changes, but a remembered flag lets it request focus only once.
 */
package com.selletix.presentation.tv.packages.core.subscription.qr_code.fragment

import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.replenishment.ActionButtonUi
import f0.BoxAlignScope
import f0.ContentGroupVodAllPreviewCreator

class QRCodeContainerContent(
    private val shouldNavigate: Boolean,
    private val onRetry: () -> Unit,
    private val primaryAction: FocusRequesterHandle,
    private val secondaryAction: FocusRequesterHandle,
    private val errorState: ActionButtonUi?,
    private val fallbackAction: FocusRequesterHandle,
    private val isLoading: Boolean,
    private val showHeader: Boolean,
    private val showFooter: Boolean,
    private val title: String,
    private val subtitle: String,
    private val onCopyClick: () -> Unit,
    private val isCopyEnabled: Boolean,
    private val qrCodeText: String,
    private val qrStyle: ContentGroupVodAllPreviewCreator,
    private val footerText: String,
    private val qrCodeBitmap: Bitmap?,
    private val qrSize: Int,
    private val alternateAction: FocusRequesterHandle?,
    private val showHint: Boolean,
    private val hintText: String
) {
    @Composable
    fun BoxAlignScope.Content() {
        // With both errorState and alternateAction non-null, the target is alternateAction. If
        // errorState is null, the target is fallbackAction, even when an alternate requester is
        // given.
        val externalFocusRequester =
            if (errorState != null && alternateAction != null) {
                alternateAction
            } else {
                fallbackAction
            }

        //region Layouts
        BackButton(
            shouldNavigate = shouldNavigate,
            onRetry = onRetry,
            primaryAction = primaryAction,
            secondaryAction = secondaryAction,
            fallbackAction = externalFocusRequester,
            isLoading = isLoading,
            showHeader = showHeader
        )

        // The copy button always gets fallbackAction, not externalFocusRequester. So with an error
        // and an alternate requester, focus goes to the alternate while the copy button keeps the
        // fallback.
        QrCodeLayout(
            modifier = null,
            showFooter = showFooter,
            title = title,
            subtitle = subtitle,
            copyButtonRequester = fallbackAction,
            onCopyClick = onCopyClick,
            isCopyEnabled = isCopyEnabled,
            qrCodeText = qrCodeText,
            qrStyle = qrStyle,
            footerText = footerText,
            qrCodeBitmap = qrCodeBitmap,
            qrSize = qrSize,
            errorState = errorState,
            alternateCodeFocusRequester = alternateAction
        )

        if (showHint) {
            SupportText(hintText = hintText)
        }
        //endregion

        //region Lifecycle
        val isFocused = remember {
            mutableStateOf(false)
        }
        // Keyed on shouldNavigate, so the effect restarts each time that value changes.
        LaunchedEffect(key1 = shouldNavigate) {
            if (shouldNavigate && isFocused.value.not()) {
                isFocused.value = true
                // With an error, focus targets the alternate requester when one exists;
                // otherwise it targets the fallback action.
                FocusRequesterHandle.requestFocusSafe(externalFocusRequester)
            }
        }
        //endregion
    }
}

// Reports whether a QR code bitmap is currently available.
@Composable
fun QRCodeBitmapEffect(qrCodeBitmap: Bitmap?, onBitmapStateChanged: (Boolean) -> Unit) {
    // Keyed on the bitmap, so the callback fires on first composition and again whenever the
    // bitmap reference changes. It gets false for null.
    LaunchedEffect(qrCodeBitmap) {
        onBitmapStateChanged(qrCodeBitmap != null)
    }
}
