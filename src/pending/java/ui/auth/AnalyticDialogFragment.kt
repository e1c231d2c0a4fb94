package ui.auth

import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType

/**
 * Reports itself to analytics as a general dialog named by its class's simple name.
 */
class AnalyticDialogFragment : InjectedFragmentBase<Any>() {

    val analyticDialogModel = AnalyticDialogModel(AnalyticDialogType.GeneralDialog, AnalyticDialogFragment::class.simpleName)

    override fun getAnalyticModel(): AnalyticDialogModel = analyticDialogModel
}
