/*
 * Builds, once when the class loads, a table indexed by OrderStatus ordinal that maps UNKNOWN to
 * 1, SUCCESS to 2, DECLINED to 3 and ERROR to 4.
 */
package billing;

import com.ixdezo.android.domain.model.billing.OrderStatus;

public abstract class OrderStatusOrdinals {
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$billing$OrderStatus;

    static {
        // Sized to the enum's constant count, so any ordinal not set below stays 0.
        int[] ordinals = new int[OrderStatus.values().length];
        // Each entry sits in its own try, so a constant missing at runtime leaves only its own
        // slot at 0 and the rest still get filled.
        try {
            ordinals[OrderStatus.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderStatus.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderStatus.DECLINED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderStatus.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$android$domain$model$billing$OrderStatus = ordinals;
    }
}
