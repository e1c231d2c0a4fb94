/*
 * Supplies the texts of another superpower error dialog: a title and a description from resources,
 * an empty body, and a support line that formats a balance taken from the fragment arguments. Each
 * request gets the same general-dialog analytics model.
 */
package app.superpower.dialog

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType

class SuperPowerError126Dialog : HiltSuperPowerDialog() {

    private val analyticModel: AnalyticDialogModel =
        AnalyticDialogModel(
            analyticDialogType = AnalyticDialogType.GeneralDialog,
            dialogName = SuperPowerError126Dialog::class.simpleName,
        )

    override fun getSupportText(): String {
        // With no arguments, or no arg_balance key, an empty string goes into the balance text
        // instead of the call failing.
        val balance = arguments?.getString("arg_balance").orEmpty()
        return resources.getString(R.string.payment_balance, balance)
    }

    override fun getBody(): String = ""

    override fun getBodyDescription(): String =
        resources.getString(R.string.super_power_error_126_body_description)

    override fun getTitle(): String =
        resources.getString(R.string.super_power_error_126_title)

    override fun getAnalyticDialog(): AnalyticDialogModel {
        return analyticModel
    }
}
