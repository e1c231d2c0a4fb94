/*
 * Supplies the title, body and body description of one superpower error dialog from string
 * resources, and a fixed general-dialog analytics model. How these texts are shown is left to the
 * inherited base class.
 */
package app.superpower.dialog

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType

class SuperPowerError110Dialog : HiltSuperPowerDialogAlt() {

    /**
     * Built once per instance from the class's simple name, so every getAnalyticDialog call
     * returns this same object.
     */
    private val analyticModel: AnalyticDialogModel =
        AnalyticDialogModel(
            analyticDialogType = AnalyticDialogType.GeneralDialog,
            dialogName = SuperPowerError110Dialog::class.simpleName,
        )

    override fun getBody(): String = resources.getString(R.string.super_power_error_110_body)

    override fun getBodyDescription(): String =
        resources.getString(R.string.super_power_error_110_body_description)

    override fun getTitle(): String = resources.getString(R.string.super_power_error_110_title)

    override fun getAnalyticDialog(): AnalyticDialogModel {
        return analyticModel
    }
}
