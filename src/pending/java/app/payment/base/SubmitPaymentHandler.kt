/*
 * Handles the two outcomes of a payment submission for SubmitPaymentViewModel, chosen by the kind
 * fixed at construction. Kind 0 receives a Throwable and only resets the button. Any other kind
 * receives an OrderResult and turns it into UI. The success subtypes are tested before the generic
 * Success check, so they must stay ahead of it. Success results either emit a state on stateHolder
 * or post SuccessPaymentData, and failures reset the button before emitting the mapped failure.
 */
package app.payment.base

import app.flow2.SuperPowerState2 as SuperPowerState
import app.payment.ui.PaymentStateUi
import navigation2.PaymentSuccessUi
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.core.button.ProgressButtonState
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent.OrderResult
import com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.SubmitPaymentViewModel
import com.selletix.presentation.tv.payment.api.model.SuccessPaymentData
import kotlin.NoWhenBranchMatchedException

internal class SubmitPaymentHandler(private val viewModel: SubmitPaymentViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Submitting failed: return the button to its idle state
                value as Throwable
                viewModel.setButtonState(ProgressButtonState.IDLE)
            }
            else -> {
        // The cast throws if anything other than an OrderResult arrives.
        val result = value as OrderResult
        val model = viewModel
        if (result is OrderResult.Success.SuperPowerState2SuccessResult) {
            model.stateHolder.emit(
                PaymentStateUi(
                    data = SuperPowerState(result._promoId, result._thankYouPageUi),
                    isSuccess = true,
                ),
            )
        } else if (result is OrderResult.Success.OmoSuccess) {
            val resourceProvider = model.resourceProvider
            val current = model
            // Text from the thank-you page is used when present; the string resources serve as
            // fallbacks when the page or a field is null.
            val title = result._thankYouPageUi?.headLine
                ?: resourceProvider.getString(R.string.info_dialog_success_title)
            val description = result._thankYouPageUi?.description
                ?: resourceProvider.getString(R.string.info_dialog_success_description)
            val underButton = result._thankYouPageUi?.textUnderButton
            val buttonText = result._thankYouPageUi?.buttonText
            val packageId = ""
            val product = current.product
            val tariff = current.tariff
            // The constructor arguments are positional, so their order must match
            // SuccessPaymentData's parameters.
            current.postPaymentSuccess(
                SuccessPaymentData(
                    title,
                    description,
                    underButton,
                    packageId,
                    false,
                    product,
                    buttonText,
                    tariff,
                ),
            )
        } else if (result is OrderResult.Success.FttbSuccess) {
            val resourceProvider = model.resourceProvider
            val current = model
            // The FTTB branch uses its own fallback strings and never passes text from the page's
            // under-button field.
            val title = result._thankYouPageUi?.headLine
                ?: resourceProvider.getString(R.string.info_dialog_success_fttb_subscription_purchase_title)
            val description = result._thankYouPageUi?.description
                ?: resourceProvider.getString(R.string.info_dialog_success_fttb_subscription_purchase_description)
            val buttonText2 = result._thankYouPageUi?.buttonText
            val underButton2 = ""
            val packageId2 = ""
            val product2 = current.product
            val tariff2 = current.tariff
            current.postPaymentSuccess(
                SuccessPaymentData(
                    title,
                    description,
                    underButton2,
                    packageId2,
                    false,
                    product2,
                    buttonText2,
                    tariff2,
                ),
            )
        } else if (result is OrderResult.Success) {
            // Any other success subtype only signals a plain success.
            model.stateHolder.emit(PaymentSuccessUi(true))
        } else if (result is OrderResult.Failure) {
            // The button returns to idle before the failure state is emitted.
            model.setButtonState(ProgressButtonState.IDLE)
            model.stateHolder.emit(model.resultMapper.mapFailure(result as OrderResult.Failure))
        } else {
            // This is reached only for an OrderResult that is neither a Success nor a Failure.
            throw NoWhenBranchMatchedException()
        }
            }
        }
    }
}
