/*
 * Represents the awaiting-payment subscription state, exposed as the shared awaitPayment instance
 * built from a string-resource label, ColorTokens.awaitPaymentBadgeColor as code and a solid
 * background brush.
 */
package domain.state;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.Brush;

import com.kyivstar.tv.nonmarket.R;

import theme.ColorTokens;

import tv.oneplusone.core.common.resources.PopcornText;

public final class AwaitPaymentState extends SubscriptionStateBase {
    public static final AwaitPaymentState awaitPayment = new AwaitPaymentState(
            new PopcornText("", R.string.subscription_list_state_payment_await, java.util.Collections.emptyList()),
            ColorTokens.awaitPaymentBadgeColor,
            ColorTokens.solidColor(ColorTokens.awaitPaymentBadgeBackground)
    );

    public AwaitPaymentState(PopcornText text, long code, Brush action) {
        super(text, code, action);
    }

    @Override
    public boolean equals(Object object) {
        // Any two instances compare equal whatever their fields, so the fixed hashCode stays
        // consistent and toString names only the state.
        return this == object || object instanceof AwaitPaymentState;
    }

    @Override
    public int hashCode() {
        return -440062147;
    }

    @Override
    public String toString() {
        return "AwaitPayment";
    }
}
