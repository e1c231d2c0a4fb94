package app.otp.dialog

import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import composedialog.ComposeDialog

/**
 * Compose dialog of the one-time-password flow; each dialog names the model it reports to
 * analytics.
 */
abstract class OtpBaseDialog : ComposeDialog() {
    abstract val analyticDialogModel: AnalyticDialogModel

    override fun getAnalyticDialog(): AnalyticDialogModel = analyticDialogModel
}
