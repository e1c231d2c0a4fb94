/*
 * Shows an OTP error screen inside a dialog. It reads an OtpErrorUi model from the dialog's
 * arguments, picks a screen configuration for the error type with its own title, description,
 * button text and icon, and passes it to InfoWithButtonScreen. If the model is missing or its type
 * is None, nothing is drawn. Pressing the button runs the model's onAction first and then
 * dismisses the dialog.
 */
package app.otp.dialog

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.util.SharedHelpers
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.otp.OtpErrorTypeUi
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.otp.OtpErrorUi
import app.ui.DialogCloseAction
import app.ui.DialogDismissAction
import app.ui.Icon
import app.ui.InfoWithButtonScreen
import app.ui.BaseInfoWithButtonScreenConfigurationUi as InfoWithButtonScreenConfig
import app.ui.PrimaryButton as PrimaryButtonConfig
import dialogconfig.NoSupportTextConfig as SupportConfig
import app.ui.TitleDescription as TitleDescriptionConfig
import typography.TextColors

class OtpErrorDialog : OtpErrorHiltDialog() {

    /**
     * Fixed analytics identity for this dialog: the general dialog type plus a constant dialog
     * name.
     */
    override val analyticDialogModel = AnalyticDialogModel(
        analyticDialogType = AnalyticDialogType.GeneralDialog,
        dialogName = "OtpErrorDialogFragment",
    )

    @Composable
    override fun Content() {
        // Arguments must be set before the dialog is shown, because requireArguments fails when
        // there are none.
        val arguments = requireArguments()

        // On API 33 and later the typed getParcelable overload is used, and older versions use the
        // untyped call. Either way the result is null when the key is absent, so the key must
        // match the one the caller used to store the model.
        val otpErrorModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("OTP_ERROR_ARG_MODEL", OtpErrorUi::class.java)
        } else {
            arguments.getParcelable("OTP_ERROR_ARG_MODEL")
        }

        // With no model the composable returns early and composes no content.
        val info = otpErrorModel ?: return

        // Used as an expression, this when must cover every OtpErrorTypeUi value, so a new error
        // type needs a branch here. The branches differ only in strings and icon. They share the
        // title and description styles, the gray400 description colour, the close button, and the
        // same progress, support and background settings.
        val errorScreenConfig = when (info.error) {
            // Both CPI failure and CPI reject show the same server-error texts and the sad icon.
            OtpErrorTypeUi.CpiFailureError,
            OtpErrorTypeUi.CpiRejectError -> InfoWithButtonScreenConfig(
                textConfig = TitleDescriptionConfig(
                    title = stringResource(R.string.otp_error_server_title),
                    titleTextStyle = TextColors.titleStyle(),
                    description = stringResource(R.string.otp_error_server_description),
                    descriptionTextStyle = TextColors.descriptionStyle(),
                    descriptionTextColor = colorResource(R.color.gray400)
                ),
                buttonConfig = PrimaryButtonConfig(
                    primaryButtonText = stringResource(R.string.otp_error_server_button)
                ),
                isShowingCloseButton = true,
                iconConfig = Icon(R.drawable.ic_sad_dialog_image),
                progressConfig = DialogDismissAction,
                supportConfig = SupportConfig,
                backgroundConfigurationUi = DialogCloseAction
            )
            // The SMS-count, SMS-time and MSISDN-format errors all use the wonder icon.
            OtpErrorTypeUi.ExceededSmsCount -> InfoWithButtonScreenConfig(
                textConfig = TitleDescriptionConfig(
                    title = stringResource(R.string.otp_error_exceeded_count_title),
                    titleTextStyle = TextColors.titleStyle(),
                    description = stringResource(R.string.otp_error_exceeded_count_description),
                    descriptionTextStyle = TextColors.descriptionStyle(),
                    descriptionTextColor = colorResource(R.color.gray400)
                ),
                buttonConfig = PrimaryButtonConfig(
                    primaryButtonText = stringResource(R.string.otp_error_exceeded_count_button)
                ),
                isShowingCloseButton = true,
                iconConfig = Icon(R.drawable.ic_wonder_dialog_image),
                progressConfig = DialogDismissAction,
                supportConfig = SupportConfig,
                backgroundConfigurationUi = DialogCloseAction
            )
            OtpErrorTypeUi.ExceededSmsTime -> InfoWithButtonScreenConfig(
                textConfig = TitleDescriptionConfig(
                    title = stringResource(R.string.otp_error_exceeded_time_title),
                    titleTextStyle = TextColors.titleStyle(),
                    description = stringResource(R.string.otp_error_exceeded_time_description),
                    descriptionTextStyle = TextColors.descriptionStyle(),
                    descriptionTextColor = colorResource(R.color.gray400)
                ),
                buttonConfig = PrimaryButtonConfig(
                    primaryButtonText = stringResource(R.string.otp_error_exceeded_time_button)
                ),
                isShowingCloseButton = true,
                iconConfig = Icon(R.drawable.ic_wonder_dialog_image),
                progressConfig = DialogDismissAction,
                supportConfig = SupportConfig,
                backgroundConfigurationUi = DialogCloseAction
            )
            OtpErrorTypeUi.IllegalMsisdnFormatError -> InfoWithButtonScreenConfig(
                textConfig = TitleDescriptionConfig(
                    title = stringResource(R.string.otp_error_illegal_msisdn_title),
                    titleTextStyle = TextColors.titleStyle(),
                    description = stringResource(R.string.otp_error_illegal_msisdn_description),
                    descriptionTextStyle = TextColors.descriptionStyle(),
                    descriptionTextColor = colorResource(R.color.gray400)
                ),
                buttonConfig = PrimaryButtonConfig(
                    primaryButtonText = stringResource(R.string.otp_error_illegal_msisdn_button)
                ),
                isShowingCloseButton = true,
                iconConfig = Icon(R.drawable.ic_wonder_dialog_image),
                progressConfig = DialogDismissAction,
                supportConfig = SupportConfig,
                backgroundConfigurationUi = DialogCloseAction
            )
            // None maps to null, which the check below turns into an empty dialog.
            OtpErrorTypeUi.None -> null
        }

        if (errorScreenConfig == null) {
            return
        }

        // The action lambda is remembered with this dialog and the model as keys, so it is rebuilt
        // only when either changes. onAction runs before dismiss, while the dialog is still
        // showing.
        InfoWithButtonScreen(
            config = errorScreenConfig,
            onAction = remember(this, info) { { info.onAction.invoke(); dismiss() } }
        )
    }
}
