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

class ErrorDialogContent(
    private val owner: ComposeFragment,
    private val kind: Int
) : kk0.n_2 {

    override fun invoke(o: Any?, o2: Any?): Any {
        val composer = o as e1.b0_2
        val changed = o2 as Int
        // kind 0 wraps the dialog in the screen scaffold, any other kind draws the timeout error dialog
        if (kind == 0) {
            // Draws only when the changed mask requires it; otherwise the composer skips and
            // previous output stays.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Builds a second instance with kind 1 as the scaffold's content, so the scaffold
                // always hosts the timeout dialog.
                ScreenScaffold(o1.f_2.d(1290954766, ErrorDialogContent(owner, 1), composer), composer, 6)
            } else {
                composer.skipToGroupEnd()
            }
        } else {
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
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
                        android.support.v4.media.session.b_2.m(
                            owner.getString(R.string.info_dialog_failure_support_tv),
                            owner.getString(R.string.info_dialog_failure_support_tv_number),
                            composer
                        )
                    ),
                    DialogCloseAction
                )
                // Padding is 32 and 40 on the two middle sides; the trailing 9 is a mask of the
                // sides left at default.
                val padding: androidx.compose.foundation.layout.PaddingValues = f0.c_2.b(0.0f, 32.0f, 40.0f, 0.0f, 9)
                // click handler is remembered and recreated only when the owner changes
                val ownerChanged = composer.changedInstance(owner)
                var clickHandler = composer.rememberedValue()
                // Creates the handler on first composition, when the slot holds the empty marker,
                // or when the owner differs, then stores it for later recompositions.
                if (ownerChanged || clickHandler == e1.h_2.a) {
                    clickHandler = ActionEventHandler(owner, 0)
                    composer.updateRememberedValue(clickHandler)
                }
                android.support.v4.media.session.b_2.k(
                    null,
                    info,
                    padding,
                    null,
                    clickHandler as (Any?) -> Unit,
                    composer,
                    384,
                    9
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
        // Returns the unit value the composable lambda contract expects.
        return Unit
    }
}
