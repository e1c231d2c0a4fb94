package ui.auth

import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.authdialog.AuthErrorState
import com.selletix.presentation.tv.rightsidedialog.core.RetryErrorScreen

/**
 * Reports itself to analytics as a general dialog named by its class's simple name.
 */
class AnalyticDialogFragment : InjectedDialogFragment<AuthErrorState>() {

    val analyticDialogModel = AnalyticDialogModel(AnalyticDialogType.GeneralDialog, AnalyticDialogFragment::class.simpleName)

    override fun getAnalyticModel(): AnalyticDialogModel = analyticDialogModel

    /**
     * The error with its retry button as AuthErrorState gives it by default (no dialog data is
     * handed to this one): retry reports "action_retry_request" to the result listener, which
     * repeats its request (the change-password screen), and closes the dialog.
     */
    @Composable
    override fun DialogComposeContent(view: ComposeView) {
        RetryErrorScreen({ setResult("action_retry_request", null, true); dismissSafely() }, AuthErrorState())
    }
}
