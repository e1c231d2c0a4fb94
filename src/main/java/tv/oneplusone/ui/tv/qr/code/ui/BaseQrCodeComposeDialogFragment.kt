package tv.oneplusone.ui.tv.qr.code.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import qrdialog.QrCodeDialogFragment
import app.result.ErrorResult
import qrresult.LoadingResult
import app.result.SuccessResult
import tv.oneplusone.qr_code.config.BaseQrCodeIconConfigurationUi
import tv.oneplusone.qr_code.config.BaseQrCodeScreenConfigurationUi
import tv.oneplusone.qr_code.models.QrCodeNavigationType
import tv.oneplusone.ui.tv.qr.code.ui.screen.BaseQrCodeScreenUiEvent
import tv.oneplusone.ui.tv.qr.code.ui.screen.QrCodeComposeScreen

/**
 * Dialog fragment for showing QR-code screen in Compose.
 *
 * - Compose UI collects [QrCodeComposeViewModel.state] and renders one of 3 branches:
 *   [LoadingResult], [SuccessResult], [ErrorResult].
 * - An [ErrorResult] is reported to the parent via Fragment Result API.
 * - Screen events are mapped to action codes and forwarded via Fragment Result API.
 */
class BaseQrCodeComposeDialogFragment : QrCodeDialogFragment() {

    private val viewModel: QrCodeComposeViewModel by viewModels()

    /**
     * Parent-provided navigation type.
     *
     * Null means "not provided".
     */
    fun getQrNavigationType(): QrCodeNavigationType? {
        return arguments?.sdkParcelable<QrCodeNavigationType>("arg_qr_navigation_type")
    }

    /**
     * Builds the UI snapshot with the icon configuration matching the current state
     * and renders it via [QrCodeComposeScreen].
     * Any user action is delegated to [handleEvent].
     */
    @Composable
    override fun ProvidedContent() {
        val config = arguments
            ?.sdkParcelable<BaseQrCodeScreenConfigurationUi>("arg_qr_ui_config")
            // Strict mode: if config is missing, UI must not be shown with fallback data.
            ?: return
        val resultIsLoaded = viewModel.state.collectAsStateWithLifecycle().value

        // Keyed on the collected state, so the error result is sent once per distinct state value,
        // not on every recomposition; a new equal ErrorResult does not resend it.
        LaunchedEffect(resultIsLoaded) {
            // Loading and success states send nothing here; only an error is reported to the
            // parent.
            val error = resultIsLoaded as? ErrorResult ?: return@LaunchedEffect
            // Error and click events share one request key and are told apart by the action
            // string, so a single listener on the parent receives all of them.
            parentFragmentManager.setFragmentResult(
                "request_qr_code_screen_event",
                bundleOf(
                    "arg_qr_code_screen_action" to "action_error",
                    "arg_qr_code_screen_navigation_type" to getQrNavigationType(),
                    "arg_qr_code_screen_error_title" to error.title,
                    "arg_qr_code_screen_error_description" to error.description
                )
            )
        }

        // The exhaustive when covers exactly the three state kinds, and each branch only swaps the
        // icon; all other screen fields come from the parent's config.
        val screenConfig = when (resultIsLoaded) {
            LoadingResult -> BaseQrCodeScreenConfigurationUi.withIconConfig(
                config, BaseQrCodeIconConfigurationUi.QrIconLoading
            )
            is SuccessResult -> BaseQrCodeScreenConfigurationUi.withIconConfig(
                config, BaseQrCodeIconConfigurationUi.QrIcon(resultIsLoaded.qrCode)
            )
            else -> BaseQrCodeScreenConfigurationUi.withIconConfig(
                config, BaseQrCodeIconConfigurationUi.NonIcon
            )
        }

        QrCodeComposeScreen(null, screenConfig, null, ::handleEvent)
    }

    /**
     * Converts a screen event into a Fragment Result payload.
     *
     * Also includes the [QrCodeNavigationType].
     */
    private fun handleEvent(event: BaseQrCodeScreenUiEvent) {
        parentFragmentManager.setFragmentResult(
            "request_qr_code_screen_event",
            bundleOf(
                "arg_qr_code_screen_action" to when (event) {
                    BaseQrCodeScreenUiEvent.CloseClick -> "action_close"
                    BaseQrCodeScreenUiEvent.PrimaryClick -> "action_primary"
                    BaseQrCodeScreenUiEvent.SecondaryClick -> "action_secondary"
                },
                "arg_qr_code_screen_navigation_type" to getQrNavigationType()
            )
        )
    }

    /**
     * A missing analytics model falls back to EMPTY rather than null, unlike the navigation type.
     */
    override fun getAnalyticDialog(): AnalyticDialogModel {
        return arguments?.sdkParcelable<AnalyticDialogModel>(
            "arg_qr_analytic_dialog_model"
        ) ?: AnalyticDialogModel.EMPTY
    }
}

/**
 * Reads a parcelable, using the typed API from SDK 34 on.
 */
private inline fun <reified T : Parcelable> Bundle.sdkParcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= 34) {
        // The typed overload returns null when the stored value is not a T, so both branches give
        // null on a type mismatch rather than throwing.
        getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(key) as? T
    }
