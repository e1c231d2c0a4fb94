/*
 * A dialog whose action only dismisses it. Its screen name comes from a string resource, and it
 * reports itself to analytics as a general dialog named after its class.
 */
package profile.dialog

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType

class WebSiteProfileDialog : InjectableFragment() {

    override fun createAction(): () -> Unit = { dismiss() }

    override fun screenName(): String = requireContext().getString(R.string.add_new_profile_in_web_site)

    override fun layoutId(): Int = R.string.app_my_kyivstar

    /**
     * Built once per dialog instance and returned unchanged by getAnalyticDialog.
     */
    private val dialogModel: AnalyticDialogModel = AnalyticDialogModel(
        analyticDialogType = AnalyticDialogType.GeneralDialog,
        dialogName = WebSiteProfileDialog::class.simpleName
    )

    override fun getAnalyticDialog(): AnalyticDialogModel = dialogModel
}
