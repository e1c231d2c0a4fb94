/*
 * Holds the final text, code and Brush action shared by subscription states such as
 * AwaitPaymentState, set once through the constructor.
 */
package domain.state;

import androidx.compose.ui.graphics.Brush;

import tv.oneplusone.core.common.resources.PopcornText;

public abstract class SubscriptionStateBase implements DetailModel {
    public final PopcornText text;
    public final long code;
    public final Brush action;

    public SubscriptionStateBase(PopcornText text, long code, Brush action) {
        this.text = text;
        this.code = code;
        this.action = action;
    }
}
