/*
 * Reports itself to analytics as a general dialog named by its own class's simple name. M1 calls
 * H1 and then always returns true.
 */
package app.analytics5

import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType

class GeneralDialogAnalytics : AbstractAnalyticsFullScreenDialog<Any?>() {

    override fun M1(): Boolean {
        H1()
        return true
    }

    override fun getAnalyticDialog() = AnalyticDialogModel(
        analyticDialogType = AnalyticDialogType.GeneralDialog,
        analyticDialogName = GeneralDialogAnalytics::class.simpleName,
    )
}
