/*
 * Draws the timeout error dialog in Compose. A kind of 0 only wraps a second instance, created
 * with kind 1, inside ScreenScaffold. Every other kind builds an InfoWithButtonScreenConfig from
 * the owner's string resources, a dialog icon, a support contact line and the dismiss and close
 * actions. It then renders that with InfoWithButtonScreen, routing the button through a remembered
 * ActionEventHandler.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.dialog2

import scaffold.ScreenScaffold
import app.ui.DialogCloseAction
import app.ui.DialogDismissAction
import app.ui.Icon
import app.ui.BaseInfoWithButtonScreenConfigurationUi as InfoWithButtonScreenConfig
import app.ui.PrimaryButton as PrimaryButtonConfig
import app.ui.SupportTextConfiguration as SupportTextConfig
import app.ui.TitleSubtitle as TitleSubtitleConfig
import typography.TextColors as TextStyles
import com.kyivstar.tv.nonmarket.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.formatting.ErrorEvent
import app.ui.InfoWithButtonScreen
import app.util.SharedHelpers.failureSupportContact

/**
 * The owner supplies every string through getString and is also handed to the click handler; kind
 * only picks the branch in Content.
 */
class ErrorDialogContent(
    private val owner: ComposeFragment,
    private val kind: Int
) {

    @Composable
    fun Content() {
        // kind 0 wraps the dialog in the screen scaffold, any other kind draws the timeout error dialog
        if (kind == 0) {
                // Passing 1 here sends the inner call to the else branch, so the scaffold is
                // nested exactly once instead of recursing.
                ScreenScaffold { ErrorDialogContent(owner, 1).Content() }
        } else {
                // The arguments are positional, so their order must match the constructor: title
                // block, button, flag, icon, dismiss action, support text, close action.
                val info = InfoWithButtonScreenConfig(
                    TitleSubtitleConfig(
                        owner.getString(R.string.error),
                        TextStyles.titleStyle(),
                        owner.getString(R.string.timeout_error_description),
                        TextStyles.descriptionStyle()
                    ),
                    PrimaryButtonConfig(owner.getString(R.string.popup_server_error_btn)),
                    true,
                    Icon(R.drawable.ic_sad_dialog_image),
                    DialogDismissAction,
                    SupportTextConfig(
                        failureSupportContact(
                            owner.getString(R.string.info_dialog_failure_support_tv),
                            owner.getString(R.string.info_dialog_failure_support_tv_number)
                        )
                    ),
                    DialogCloseAction
                )
                val padding: androidx.compose.foundation.layout.PaddingValues = f0.c_2.b(0.0f, 32.0f, 40.0f, 0.0f, 9)
                // click handler is remembered and recreated only when the owner changes
                val clickHandler = remember(owner) { ActionEventHandler(owner, 0) }
                // The button carries DialogDismissAction, so it reports Dismiss (back, then onDismiss),
                // as FeatureUnavailableContent does.
                InfoWithButtonScreen(
                    config = info,
                    padding = padding,
                    onAction = { clickHandler(ErrorEvent.Dismiss) }
                )
        }
    }
}
