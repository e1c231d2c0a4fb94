/*
 * Screen state for submitting a payment: the receipt and the progress button state.
 */
package app.payment.ui2

import app.payment.base.NewPaymentReceipt
import com.selletix.presentation.tv.core.recycler.view.core.button.ProgressButtonState

data class SubmitPaymentScreenState(
    val receipt: NewPaymentReceipt,
    val buttonState: ProgressButtonState
)
