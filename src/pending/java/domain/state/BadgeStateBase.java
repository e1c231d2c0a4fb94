package domain.state;

import c2.o0_2;

import tv.oneplusone.core.common.resources.PopcornText;

/**
 * Immutable holder for a badge's label, colour code and background action.
 */
public abstract class BadgeStateBase implements DetailModel {
    public final PopcornText text;
    public final long code;
    public final o0_2 action;

    public BadgeStateBase(PopcornText text, long code, o0_2 action) {
        this.text = text;
        this.code = code;
        this.action = action;
    }
}
