/*
 * Builds enum-ordinal lookup tables: StreamType.Video maps to case 1 in the public field, and
 * PaymentStatusUi slots 1, 3 and 2 get cases 1, 2 and 3.
 */
package app.sportevent.listeners;

import com.selletix.presentation.tv.packages.api.model.billing.PaymentStatusUi;
import com.ixdezo.android.domain.model.play.enums.StreamType;

public abstract class StreamPaymentSwitchMap {
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$play$enums$StreamType;

    static {
        int[] streamTypes = new int[StreamType.values().length];
        // A missing enum constant throws NoSuchFieldError; catching it leaves that slot 0 so class
        // initialization still finishes.
        try {
            streamTypes[StreamType.Video.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$android$domain$model$play$enums$StreamType = streamTypes;
        int[] paymentStatuses = new int[PaymentStatusUi.values().length];
        try {
            paymentStatuses[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PaymentStatusUi ui = PaymentStatusUi.UNKNOWN;
            paymentStatuses[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PaymentStatusUi ui = PaymentStatusUi.UNKNOWN;
            paymentStatuses[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
