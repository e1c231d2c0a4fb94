/*
 * Receives the outcome of a payment: a reason string on error, or SuccessPaymentData on success.
 */
package payment.callback;

import com.selletix.presentation.tv.payment.api.model.SuccessPaymentData;

public interface PaymentResultListener {
    void onPaymentError(String reason);
    void onPaymentSuccess(SuccessPaymentData successPaymentData);
}
