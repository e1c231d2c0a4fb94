package app.payment3

import app.analytics2.AnalyticsProvider
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel

/** A payment dialog that reports its own analytics model when shown. */
interface AnalyticsDialog : AnalyticsProvider {
    val analyticDialogModel: AnalyticDialogModel

    override fun getAnalyticDialog(): AnalyticDialogModel = analyticDialogModel
}
