/*
 * Builds the Compose UI for a DRM error from a DrmErrorFeatureConfiguration. The configuration
 * becomes an info-with-buttons screen config with a title, a message and one or two buttons. A
 * button press is routed by comparing the pressed action with the second button's action, so a
 * two-button screen can send its second action to a separate callback.
 */
package drm.error

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dialogconfig.NoSupportTextConfig as BackToolbarLabel
import app.ui.NoIcon as CloseToolbarLabel
import app.ui.DialogCloseAction
import app.ui.DialogDismissAction
import app.ui.BaseInfoWithButtonScreenConfigurationUi as InfoWithButtonScreenConfig
import app.ui.PrimaryAndSecondaryButtons as PrimaryAndSecondaryButtonsConfig
import app.ui.PrimaryButton as PrimaryButtonConfig
import app.ui.TitleSubtitle as TitleSubtitleConfig
import androidx.compose.foundation.shape.RoundedCornerShape
import app.util.SharedHelpers
import app.ui.InfoWithButtonScreen
import typography.TextColors
import tv.oneplusone.feature.drm.core.ButtonAction
import tv.oneplusone.feature.drm.core.DrmErrorFeatureConfiguration
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

abstract class DrmErrorScreen {

    companion object {
        @Composable
        fun DrmErrorContent(
            configuration: DrmErrorFeatureConfiguration,
            onButtonAction: (ButtonAction) -> Unit,
            onSecondaryButtonAction: (ButtonAction) -> Unit,
            onBackClick: () -> Unit
        ) {
            // RoundedCornerShape with an Int argument rounds the corners by 32 percent of the
            // shape's size.
            val uiState = Modifier.clip(
                RoundedCornerShape(32)
            )

            // The configuration must be OneButton or TwoButton, because any other subtype fails
            // the cast below with a ClassCastException.
            val buttonConfig = if (configuration is DrmErrorFeatureConfiguration.OneButton) {
                // one-button case
                PrimaryButtonConfig(
                    primaryButtonText = configuration.buttonLabel,
                )
            } else {
                // two button case
                configuration as DrmErrorFeatureConfiguration.TwoButton
                PrimaryAndSecondaryButtonsConfig(
                    primaryButtonText = configuration.buttonLabel,
                    secondaryButtonText = configuration.secondaryButtonLabel,
                )
            }

            // The close button, icon, progress, support and background slots are fixed, and only
            // the text and buttons come from the configuration.
            val infoWithButtonScreenConfig = InfoWithButtonScreenConfig(
                textConfig = TitleSubtitleConfig(
                    title = configuration.title,
                    titleTextStyle = TextColors.titleStyle(),
                    subtitle = configuration.message,
                    subtitleTextStyle = TextColors.subtitleStyle(),
                ),
                buttonConfig = buttonConfig,
                isShowingCloseButton = true,
                iconConfig = CloseToolbarLabel,
                progressConfig = DialogDismissAction,
                supportConfig = BackToolbarLabel,
                backgroundConfigurationUi = DialogCloseAction,
            )

            // The lambda is remembered against the configuration and all three callbacks, so it is
            // rebuilt only when one of them changes. Routing uses equality, so on a TwoButton
            // screen a primary action equal to secondButtonAction also goes to
            // onSecondaryButtonAction.
            val onClick: (ButtonAction) -> Unit = remember(
                configuration, onSecondaryButtonAction, onBackClick, onButtonAction
            ) {
                { action ->
                    if (configuration is DrmErrorFeatureConfiguration.TwoButton &&
                        action == configuration.secondButtonAction
                    ) {
                        onSecondaryButtonAction(action)
                    } else {
                        onButtonAction(action)
                    }

                    // onBackClick runs after either branch, so the dialog closes whichever button
                    // was pressed, and each click posts its result once.
                    onBackClick()
                }
            }

            // The secondary handler casts again, so it may only fire on a TwoButton configuration;
            // the primary handler always passes buttonAction through onClick.
            InfoWithButtonScreen(
                config = infoWithButtonScreenConfig,
                modifier = uiState,
                onSecondaryAction = { onClick((configuration as DrmErrorFeatureConfiguration.TwoButton).secondButtonAction) },
                onAction = { onClick(configuration.buttonAction) }
            )
        }

    }
}
