/*
 * Navigation contract for the QR code subscription flow: show or close a QR screen by type, report
 * an order failure with an action handler, and show a thank-you page.
 */
package app.subscription.flow;

import android.os.Bundle;

import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent;
import com.ixdezo.android.domain.model.billing.ThankYouPageData;

import app.callback.PaymentFailureActionHandler;
import dialogresult.DialogResultListener;
import tv.oneplusone.qr_code.models.QRCodeScreenType;

public interface QrCodeNavigator {

    void showQrCode(QRCodeScreenType screenType, Bundle params, DialogResultListener closeCallback, String subscribeCallbackRId);

    void showOrderFailure(SubscriptionEvent.OrderResult.Failure orderFailure, PaymentFailureActionHandler onAction);

    /**
     * Closes by screen type, so callers pass the same type they gave to showQrCode.
     */
    void closeQrCode(QRCodeScreenType type);

    void showThankYouPage(ThankYouPageData thankYouPageData, DialogResultListener closeCallback);
}
