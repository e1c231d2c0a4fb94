/*
 * Insufficient-funds dialog whose texts come from string resources. An optional balance argument
 * adds a line above the button, and the primary action dispatches PaymentSuccessUi(false). A fixed
 * analytics model tags it as a purchase dialog.
 */
package ui.paymenterror

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.core.api.navigation.dispatchNavIntent
import navigation2.PaymentSuccessUi

class NotEnoughMoneyDialog : HiltBaseFragment() {

    /**
     * Resolved lazily on first access; null when there are no arguments or no BALANCE_KEY entry.
     */
    private val balance by lazy { arguments?.getString(BALANCE_KEY) }

    private val analyticDialogModel = AnalyticDialogModel(
        analyticDialogType = AnalyticDialogType.PurchaseDialog,
        dialogName = NotEnoughMoneyDialog::class.simpleName,
    )

    override val buttonText: String get() = resources.getString(R.string.dialog_button_close)

    override val description: String get() =
        resources.getString(R.string.super_power_not_enough_money_error_subtitle)

    override val aboveButtonText: String get() {
        // A null, empty or blank balance yields an empty string; otherwise the balance fills the
        // payment_balance format.
        return if (balance.isNullOrBlank().not()) {
            resources.getString(R.string.payment_balance, balance)
        } else {
            ""
        }
    }

    override val title: CharSequence get() =
        resources.getString(R.string.super_power_not_enough_money_error_title)


    override fun onPrimaryAction() {
        dispatchNavIntent(PaymentSuccessUi(false))
    }

    override fun getAnalyticDialog(): AnalyticDialogModel = analyticDialogModel

    companion object {
        const val BALANCE_KEY = "arg_balance"
    }
}
