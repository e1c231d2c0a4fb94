package drm.error

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.BackToolbarLabel
import app.ui.CloseToolbarLabel
import app.ui.DialogCloseAction
import app.ui.DialogDismissAction
import app.ui.InfoWithButtonScreenConfig
import app.ui.PrimaryAndSecondaryButtonsConfig
import app.ui.PrimaryButtonConfig
import app.ui.TitleSubtitleConfig
import l0.f_2
import app.util.SharedHelpers
import typography.TextColors
import tv.oneplusone.feature.drm.core.ButtonAction
import tv.oneplusone.feature.drm.core.DrmErrorFeatureConfiguration
import v1.i_2
import z1.d_2

abstract class DrmErrorScreen {

    companion object {
        @Composable
        fun DrmErrorContent(
            configuration: DrmErrorFeatureConfiguration,
            onButtonAction: (ButtonAction) -> Unit,
            onSecondaryButtonAction: (ButtonAction) -> Unit,
            onBackClick: () -> Unit
        ) {
            val uiState = d_2.b(
                i_2.a,
                f_2.a(32)
            )

            // Any configuration that is not OneButton is cast to TwoButton, so a new configuration
            // type would throw ClassCastException here.
            val buttonConfig = if (configuration is DrmErrorFeatureConfiguration.OneButton) {
                // one-button case
                PrimaryButtonConfig(
                    buttonLabel = configuration.buttonLabel,
                )
            } else {
                // two button case
                configuration as DrmErrorFeatureConfiguration.TwoButton
                PrimaryAndSecondaryButtonsConfig(
                    buttonLabel = configuration.buttonLabel,
                    secondaryButtonLabel = configuration.secondaryButtonLabel,
                )
            }

            val infoWithButtonScreenConfig = InfoWithButtonScreenConfig(
                textConfig = TitleSubtitleConfig(
                    title = configuration.title,
                    titleStyle = TextColors.titleStyle(),
                    subtitle = configuration.message,
                    subtitleStyle = TextColors.subtitleStyle(),
                ),
                buttonsConfig = buttonConfig,
                isToolbarVisible = true,
                closeToolbarLabel = CloseToolbarLabel,
                onToolbarCloseAction = DialogDismissAction,
                backToolbarLabel = BackToolbarLabel,
                onToolbarBackAction = DialogCloseAction,
            )

            // Keys cover every captured value, so the lambda is rebuilt whenever the configuration
            // or a callback changes, never holding a stale one.
            val onClick: (ButtonAction) -> Unit = remember(
                configuration, onSecondaryButtonAction, onBackClick, onButtonAction
            ) {
                { action ->
                    if (configuration is DrmErrorFeatureConfiguration.TwoButton &&
                        action == configuration.secondaryButtonAction
                    ) {
                        onSecondaryButtonAction(action)
                    } else {
                        onBackClick()
                    }

                    // onButtonAction runs after either branch, so each click is also delivered to
                    // the primary handler, and a secondary click posts its result twice.
                    onButtonAction(action)
                }
            }

            SharedHelpers.BaseInfoDialog(
                uiState = uiState,
                infoWithButtonScreenConfig = infoWithButtonScreenConfig,
                onActionButtonClick = onClick
            )
        }

    }
}
