/*
 * Fragment that gives its base class a click action, a screen name read from string resources, a
 * layout id and one fixed analytics model.
 */
package app.dialog3

import app.dispatch.DispatchInvoker
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType

class CardUnsubscribeDialog : InjectableFragment() {
    private val analyticModel = AnalyticDialogModel(
        AnalyticDialogType.GeneralDialog,
        CardUnsubscribeDialog::class.simpleName
    )

    private val action = DispatchInvoker(this, 19)

    /**
     * The returned lambda only calls action when it is itself invoked, not when createAction runs.
     */
    override fun createAction(): () -> Unit = { action() }

    override fun screenName(): String = requireContext().getString(R.string.recover_password_in_web_site)

    override fun layoutId(): Int = R.string.card_unsub_site

    override fun getAnalyticDialog(): AnalyticDialogModel {
        return analyticModel
    }
}
