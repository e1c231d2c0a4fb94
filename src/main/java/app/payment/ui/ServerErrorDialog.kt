/*
 * Shows a fixed full-screen server error dialog. Its title, description and button text come from
 * string resources and are rendered through ErrorPopup. It takes no constructor data, so every
 * instance shows the same text. Back presses and both popup callbacks call onBackPressed.
 */
package app.payment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.popup.ErrorPopup as ScreenRenderer
import app.dialog.AnalyticsFullScreenHiltDialog
import composehost.ComposeHost
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType

class ServerErrorDialog : AnalyticsFullScreenHiltDialog(), ComposeHost {
    val dialogTag: String
        get() = "ServerError"

    val analytics: AnalyticDialogModel? =
        AnalyticDialogModel(AnalyticDialogType.None, ServerErrorDialog::class.simpleName)

    override fun getAnalyticDialog(): AnalyticDialogModel = analytics ?: AnalyticDialogModel.EMPTY

    override fun createContent(inflater: LayoutInflater, parentContainer: FrameLayout): View =
        ComposeView(requireContext()).apply { setContent { this@ServerErrorDialog.Content() } }

    override fun handleBackPressed(): Boolean = onBackPressed()

    fun onBackPressed(): Boolean {
        // The key is fixed, so a caller must listen on result_cancel to learn the dialog closed. A
        // null fragmentManager skips the result, but the dialog still dismisses.
        fragmentManager?.setFragmentResult("result_cancel", Bundle())
        dismiss()
        return false
    }

    @Composable
    override fun Content() {
        // The strings are read on each composition from the current context, so they follow its
        // locale.
        val title = requireContext().getString(R.string.popup_server_error_title)
        val text = requireContext().getString(R.string.popup_server_error_description)
        val yesButton = requireContext().getString(R.string.popup_server_error_btn)
        ScreenRenderer.render(
            { onBackPressed() },
            { onBackPressed() },
            title,
            text,
            yesButton,
        )
    }
}
