package app.payment.ui

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.error.ErrorArguments
import app.popup.ScreenRenderer
import dialog.BaseDialogFragment
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType

class GeneralErrorDialog(private val args: ErrorArguments) : BaseDialogFragment() {

    override val dialogTag: String?
        get() = "GeneralError"

    override val analytics: AnalyticDialogModel? =
        AnalyticDialogModel(AnalyticDialogType.None, GeneralErrorDialog::class.simpleName)

    override fun onBackPressed(): Boolean {
        // Sends an empty Bundle under the caller's result key so the listener learns the dialog
        // closed without a choice.
        fragmentManager?.setFragmentResult(args.resultKey, Bundle())
        dismiss()
        // Returning false tells the caller that the back press was not consumed here.
        return false
    }

    @Composable
    override fun Content() {
        // Dismissing the dialog and pressing its button both go through onBackPressed, so they
        // post the same result.
        ScreenRenderer.render(
            { onBackPressed() },
            { onBackPressed() },
            args.getTitle,
            args.getMessage,
            args.getOkButton
        )
    }
}
