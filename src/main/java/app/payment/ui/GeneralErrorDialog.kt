/*
 * Shows a full-screen error dialog whose Compose content passes the title, message and button text
 * from ErrorArguments to ErrorPopup. Back presses and both popup callbacks go through
 * onBackPressed. That method posts an empty Bundle under the arguments' result key before
 * dismissing, so a listener registered for that key learns the dialog has closed. The analytics
 * model names the dialog by its class name, with type None.
 */
package app.payment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.error.ErrorArguments
import app.popup.ErrorPopup as ScreenRenderer
import app.dialog.AnalyticsFullScreenHiltDialog
import composehost.ComposeHost
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType

class GeneralErrorDialog(private val args: ErrorArguments) : AnalyticsFullScreenHiltDialog(), ComposeHost {

    val dialogTag: String?
        get() = "GeneralError"

    val analytics: AnalyticDialogModel? =
        AnalyticDialogModel(AnalyticDialogType.None, GeneralErrorDialog::class.simpleName)

    override fun getAnalyticDialog(): AnalyticDialogModel = analytics ?: AnalyticDialogModel.EMPTY

    override fun createContent(inflater: LayoutInflater, parentContainer: FrameLayout): View =
        ComposeView(requireContext()).apply { setContent { this@GeneralErrorDialog.Content() } }

    override fun handleBackPressed(): Boolean = onBackPressed()

    fun onBackPressed(): Boolean {
        // When fragmentManager is null, no result is posted, but the dialog is still dismissed.
        fragmentManager?.setFragmentResult(args.resultKey, Bundle())
        dismiss()
        return false
    }

    @Composable
    override fun Content() {
        ScreenRenderer.render(
            { onBackPressed() },
            { onBackPressed() },
            args.title,
            args.message,
            args.okButton
        )
    }
}
