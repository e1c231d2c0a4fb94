/*
 * A dialog whose Compose content is a retry error screen. Its single action sends a result to the
 * listener and then closes the dialog. It reports itself to analytics as a general dialog.
 */
package retry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import app.authdialog.AuthErrorState
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.rightsidedialog.core.RetryErrorScreen
import dialog.BaseDialogFragment

/**
 * The generic error with its retry button: retry reports "action_retry_request" to the result
 * listener, which repeats its request, and closes the dialog.
 */
class RetryDialogFragment : BaseDialogFragment() {

    /**
     * The dialog name comes from the class's simple name, so renaming the class changes the name
     * analytics reports.
     */
    override fun getAnalyticModel(): AnalyticDialogModel = AnalyticDialogModel(
        analyticDialogType = AnalyticDialogType.GeneralDialog,
        dialogName = RetryDialogFragment::class.simpleName
    )

    override fun onCreateDialogView(
        inflater: LayoutInflater,
        container: FrameLayout,
        savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).apply {
        setContent {
            // The result is set before dismissSafely, so the retry request reaches the listener
            // even though the dialog closes right after. AuthErrorState is passed with its
            // defaults.
            RetryErrorScreen({ setResult(ACTION_RETRY_REQUEST, null, true); dismissSafely() }, AuthErrorState())
        }
    }

    companion object {
        const val ACTION_RETRY_REQUEST = "action_retry_request"
    }
}
