/*
 * Shows a dialog saying a tariff was not paid. It reads TariffNotPayedData from the fragment's
 * "arg_data" argument and uses it for the title and the optional balance line. The description is
 * always empty. The single close button dispatches PaymentSuccessUi(false), and analytics records
 * the dialog as a purchase dialog under this class's simple name.
 */
package tariff.ui

import android.os.Build
import android.os.Parcelable
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.core.api.navigation.dispatchNavIntent
import com.selletix.presentation.tv.packages.core.subscription.payment.tariff.model.TariffNotPayedData
import navigation2.PaymentSuccessUi

class TariffNotPayedDialogFragment : HiltFragmentBase() {

    /**
     * Lazy, so arguments are read on first access rather than at construction; missing arguments
     * give null and the title then uses an empty name.
     */
    private val tariffData by lazy {
        getTariffFromArguments(this)
    }

    override val title: CharSequence
        get() = getString(R.string.error_tariff_not_payed_title, tariffData?.name ?: "")

    override val description: String
        get() = ""

    /**
     * The balance line appears only when the balance is non-blank; a null or blank balance yields
     * an empty string.
     */
    override val aboveButtonText: String
        get() = if (tariffData?.balance.isNullOrBlank()) ""
        else getString(R.string.payment_balance, tariffData?.balance ?: "")

    override val buttonText: String
        get() = getString(R.string.dialog_button_close)

    override fun getAnalyticDialog(): AnalyticDialogModel = AnalyticDialogModel(
        AnalyticDialogType.PurchaseDialog,
        TariffNotPayedDialogFragment::class.simpleName
    )

    override fun onPrimaryAction() {
        dispatchNavIntent(PaymentSuccessUi(false))
    }

    companion object {

        internal fun getTariffFromArguments(fragment: TariffNotPayedDialogFragment): TariffNotPayedData? {
            val bundle = fragment.arguments ?: return null
            // API 34 and later use the type-checked getParcelable overload; older versions use the
            // untyped one with a safe cast, so a value of another type gives null.
            return if (Build.VERSION.SDK_INT >= 34) {
                bundle.getParcelable("arg_data", TariffNotPayedData::class.java)
            } else {
                bundle.getParcelable<Parcelable>("arg_data") as? TariffNotPayedData
            }
        }
    }
}
