/*
 * Immutable player action whose sole state is an enabled flag; two instances are equal exactly
 * when their flags match.
 */
package playeractions;

import app.dispatch.StringBuilderUtils;

public final class NextSeriesAction extends PlayerActionBase {
    public final boolean isEnabled;

    public NextSeriesAction(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Rejects null and other action types before the cast, so the cast below cannot fail.
        if (!(other instanceof NextSeriesAction)) {
            return false;
        }
        NextSeriesAction nextSeriesAction = (NextSeriesAction) other;
        return this.isEnabled == nextSeriesAction.isEnabled;
    }

    @Override
    public final int hashCode() {
        // Returns Boolean.hashCode(isEnabled): 1231 when enabled, 1237 when not.
        return this.isEnabled ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendBooleanChar(new StringBuilder("NextSeriesAction(isEnabled="), this.isEnabled, ')');
    }
}
