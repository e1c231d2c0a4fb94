/*
 * Builds and shows informational dialogs for subscription flows: an order failure dialog and a
 * generic info dialog. Both put their texts through buildDialogContent, wrap the result in the
 * same screen configuration with a single primary button and the sad icon, and hand it to the
 * screen composable, which calls onClick on action.
 */
@file:JvmName("SubscriptionDialogs")

package subscription.ui

import app.ui.InfoWithButtonScreen as k
import app.util.SharedHelpers.failureSupportContact as m
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.ColorTokens
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import app.ui.DialogCloseAction
import app.ui.DialogDismissAction
import app.ui.Icon
import app.ui.BaseInfoWithButtonScreenConfigurationUi as InfoWithButtonScreenConfig
import dialogconfig.NoSupportTextConfig
import app.ui.PrimaryButton as PrimaryButtonConfig
import app.ui.SupportTextConfiguration as SupportTextConfig
import app.ui.TextConfig
import app.ui.TitleSubtitle as TitleSubtitleConfig
import app.ui.TitleSubtitleDescription as TitleSubtitleDescriptionConfig
import typography.TextColors

@Composable
fun showOrderFailureDialog(orderResultFailure: SubscriptionEvent.OrderResult.Failure, onClick: () -> Unit) {
    // The description line appears only when the failure carries a balance, formatted into the
    // payment balance string.
    val dialogContent = buildDialogContent(
        title = stringResource(orderResultFailure.titleResId),
        subtitle = stringResource(orderResultFailure.descriptionResId),
        description = orderResultFailure.balance?.let { stringResource(R.string.payment_balance, it) }
    )

    // A negativeButtonText of 0 means no custom label, so the default got it text is used; support
    // contact text is shown only for errorCode "110".
    val dialogConfig = InfoWithButtonScreenConfig(
        textConfig = dialogContent,
        buttonConfig = PrimaryButtonConfig(
            if (orderResultFailure.negativeButtonText == 0) stringResource(R.string.got_it) else stringResource(orderResultFailure.negativeButtonText)
        ),
        true,
        iconConfig = Icon(R.drawable.ic_sad_dialog_image),
        backgroundConfigurationUi = DialogCloseAction,
        supportConfig = if (orderResultFailure.errorCode == "110") SupportTextConfig(
            m(
                stringResource(R.string.info_dialog_failure_support_tv),
                stringResource(R.string.info_dialog_failure_support_tv_number)
            )
        ) else NoSupportTextConfig,
        progressConfig = DialogDismissAction,
    )

    k(config = dialogConfig, onAction = { onClick() })
}

/**
 * All texts may be null; they pass straight to buildDialogContent, and the button always reads the
 * got it text.
 */
@Composable
fun showInfoDialog(title: String?, subtitle: String?, description: String?, onClick: () -> Unit) {
    val dialogContent = buildDialogContent(
        title = title,
        subtitle = subtitle,
        description = description,
    )

    val dialogConfig = InfoWithButtonScreenConfig(
        textConfig = dialogContent,
        buttonConfig = PrimaryButtonConfig(stringResource(R.string.got_it)),
        true,
        iconConfig = Icon(R.drawable.ic_sad_dialog_image),
        backgroundConfigurationUi = DialogCloseAction,
        supportConfig = NoSupportTextConfig,
        progressConfig = DialogDismissAction,
    )
    // Unlike the failure dialog, this one passes explicit top and end padding to the screen.
    val padding = PaddingValues(top = 32.dp, end = 40.dp)

    k(config = dialogConfig, padding = padding, onAction = { onClick() })
}

/**
 * Picks the three-part layout only when description has visible text; null titles and subtitles
 * become empty strings. For example, a description of "  " is blank, so the two-part layout is
 * used and the description is dropped.
 */
@Composable
fun buildDialogContent(
    title: String?,
    subtitle: String?,
    description: String?
): TextConfig =
    if (!description.isNullOrBlank()) {
        // description is smart-cast to non-null here by the isNullOrBlank check.
        TitleSubtitleDescriptionConfig(
            title = title.orEmpty(),
            titleTextStyle = TextColors.titleStyle(),
            subtitle = subtitle.orEmpty(),
            subtitleTextStyle = TextColors.subtitleStyle(),
            description = description,
            descriptionTextStyle = TextColors.descriptionStyle(),
            descriptionTextColor = ColorTokens.descriptionTextColor
        )
    } else {
        TitleSubtitleConfig(
            title = title.orEmpty(),
            titleTextStyle = TextColors.titleStyle(),
            subtitle = subtitle.orEmpty(),
            subtitleTextStyle = TextColors.subtitleStyle()
        )
    }
