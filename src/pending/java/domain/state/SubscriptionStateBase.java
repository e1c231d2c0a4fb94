package domain.state;

import c2.p_2;

import tv.oneplusone.core.common.resources.PopcornText;

/**
 * Immutable holder for a subscription state's label, colour code and action.
 */
public abstract class SubscriptionStateBase implements DetailModel {
    public final PopcornText text;
    public final long code;
    public final p_2 action;

    public SubscriptionStateBase(PopcornText text, long code, p_2 action) {
        this.text = text;
        this.code = code;
        this.action = action;
    }
}
