/*
 * Turns a failed subscription order into the failure event the order flow displays. One `when`
 * checks the throwable's type in order, and the first match picks the title, description and
 * button resources. Most branches build the event here. Purchase failures are first offered to a
 * second mapper and fall back to a generic event when it returns null. Each event built here
 * passes 1 as its first argument and `NavigateBack` as its close action.
 */
package failure

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionNavigationEvent
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.model.PaymentError
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.model.TariffNotPayedException
import com.ixdezo.android.domain.exception.Failure
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.exception.PurchaseError
import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType
import com.ixdezo.android.payment.domain.model.PaymentFailure
import resources.ResourceProvider
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * The injected mapper is written with its full package because it shares this class's simple name.
 */
class SubscriptionFailureMapper(
    private val orderFailureMapper: app.subscription.SubscriptionFailureMapper,
    private val strings: ResourceProvider
) {
    /**
     * Builds the failure event for `throwable`; `productId` is only passed on to the delegated
     * mapper. Any throwable gives a result, because the final `else` catches all types not matched
     * above.
     */
    fun toOrderFailure(productId: String, throwable: Throwable): SubscriptionEvent.OrderResult.Failure {
        // Branch order matters. The broad `is Failure` sits after the specific types, so if any of
        // them subclass `Failure`, moving it up would hide their dedicated messages.
        return when (throwable) {
            is General.NetworkConnection, is UnknownHostException -> SubscriptionEvent.OrderResult.Failure(
                1,
                titleResId = R.string.error_message_no_internet,
                descriptionResId = R.string.error_message_no_internet_check_network,
                negativeButtonText = R.string.dialog_button_close,
                closeButtonActionEvent = SubscriptionNavigationEvent.NavigateBack
            )
            is General.RequestTimeout, is SocketTimeoutException -> SubscriptionEvent.OrderResult.Failure(
                1,
                titleResId = R.string.error_common_title,
                descriptionResId = R.string.error_request_timeout,
                negativeButtonText = R.string.dialog_button_close,
                closeButtonActionEvent = SubscriptionNavigationEvent.NavigateBack
            )
            is PaymentError.Rejected -> SubscriptionEvent.OrderResult.Failure(
                1,
                titleResId = R.string.error_payment_rejected,
                descriptionResId = R.string.empty_text,
                description = throwable.message.orEmpty(),
                negativeButtonText = R.string.dialog_button_close,
                closeButtonActionEvent = SubscriptionNavigationEvent.NavigateBack
            )
            is TariffNotPayedException -> SubscriptionEvent.OrderResult.Failure(
                1,
                titleResId = R.string.empty_text,
                title = throwable.name,
                descriptionResId = R.string.empty_text,
                description = "",
                negativeButtonText = R.string.dialog_button_close,
                closeButtonActionEvent = SubscriptionNavigationEvent.NavigateBack,
                balance = throwable.balance
            )
            is PaymentError.UpaPurchaseFailed -> {
                // `isPrimary` is taken from whether the resources report a tablet, and `bundle`
                // carries the error's `retryable` value. How these shape the result is decided
                // inside the delegated mapper.
                val info = orderFailureMapper.createOrderFailure(
                    errorCode = throwable.code,
                    productId = productId,
                    message = throwable.message,
                    promoOrderType = PromoOrderType.NONE,
                    isPrimary = strings.isTablet(),
                    bundle = throwable.retryable
                )
                // A null from the delegate means it had no specific mapping, so the generic
                // server-error dialog is used instead.
                info ?: SubscriptionEvent.OrderResult.Failure(
                    1,
                    titleResId = R.string.error_common_title,
                    descriptionResId = R.string.error_payment_qr_server_desc,
                    negativeButtonText = R.string.dialog_button_close,
                    closeButtonActionEvent = SubscriptionNavigationEvent.NavigateBack
                )
            }
            is PurchaseError.PortmonePurchaseTimeout -> SubscriptionEvent.OrderResult.Failure(
                1,
                titleResId = R.string.purchase_error,
                descriptionResId = R.string.portmone_purchase_timeout_error,
                negativeButtonText = R.string.got_it,
                closeButtonActionEvent = SubscriptionNavigationEvent.NavigateBack,
                errorCode = (throwable.timeout ?: -1).toString()
            )
            is PaymentFailure.PortmonePurchaseTimeout -> SubscriptionEvent.OrderResult.Failure(
                1,
                titleResId = R.string.purchase_error,
                descriptionResId = R.string.portmone_purchase_timeout_error,
                negativeButtonText = R.string.got_it,
                closeButtonActionEvent = SubscriptionNavigationEvent.NavigateBack,
                errorCode = throwable.errorCode
            )
            is Failure -> SubscriptionEvent.OrderResult.Failure(
                1,
                titleResId = R.string.error_common_title,
                descriptionResId = R.string.error_payment_qr_server_desc,
                description = throwable.message,
                negativeButtonText = R.string.dialog_button_close,
                closeButtonActionEvent = SubscriptionNavigationEvent.NavigateBack
            )
            else -> SubscriptionEvent.OrderResult.Failure(
                1,
                titleResId = R.string.error_common_title,
                descriptionResId = R.string.error_payment_qr_server_desc,
                negativeButtonText = R.string.dialog_button_close,
                closeButtonActionEvent = SubscriptionNavigationEvent.NavigateBack
            )
        }
    }
}
