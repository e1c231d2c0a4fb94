package app.payment.ui

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.popup.ScreenRenderer
import dialog.BaseDialogFragment
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType

class ServerErrorDialog : BaseDialogFragment() {
    override val dialogTag: String
        get() = "ServerError"

    override val analytics: AnalyticDialogModel? =
        AnalyticDialogModel(AnalyticDialogType.None, ServerErrorDialog::class.simpleName)

    override fun onBackPressed(): Boolean {
        // Reports a cancel result with an empty Bundle before dismissing, so listeners can tell
        // this close from a confirmed result.
        fragmentManager?.setFragmentResult("result_cancel", Bundle())
        dismiss()
        return false
    }

    @Composable
    override fun Content() {
        // Strings are read on every composition; the title, message and button come from resources
        // rather than arguments.
        val title = requireContext().getString(R.string.popup_server_error_title)
        val text = requireContext().getString(R.string.popup_server_error_description)
        val yesButton = requireContext().getString(R.string.popup_server_error_btn)
        // Both the dismiss callback and the button callback cancel through onBackPressed.
        ScreenRenderer.render(
            { onBackPressed() },
            { onBackPressed() },
            title,
            text,
            yesButton,
        )
    }
}
