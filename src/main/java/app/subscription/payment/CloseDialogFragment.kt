/*
 * Result dialog whose button label is always read from the dialog_button_close string resource.
 */
package app.subscription.payment

import app.payment.ui3.PaymentResultDialog
import com.kyivstar.tv.nonmarket.R

abstract class CloseDialogFragment : PaymentResultDialog() {
    override val buttonText: String get() = getString(R.string.dialog_button_close)
}
