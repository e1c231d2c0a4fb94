/*
 * Immutable player action with one enabled flag that alone drives equality, hash code and the
 * string form.
 */
package playeractions;

import app.dispatch.StringBuilderUtils;

public final class PreviousSeriesAction extends PlayerActionBase {
    public final boolean isEnabled;

    public PreviousSeriesAction(boolean isEnabled) {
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
        // Null or any other type fails here, so only a PreviousSeriesAction reaches the cast and
        // flag comparison.
        if (!(other instanceof PreviousSeriesAction)) {
            return false;
        }
        PreviousSeriesAction previousSeriesAction = (PreviousSeriesAction) other;
        return this.isEnabled == previousSeriesAction.isEnabled;
    }

    @Override
    public final int hashCode() {
        // Same scheme as Boolean.hashCode: 1231 for enabled, 1237 for disabled, matching the
        // equality rule.
        return this.isEnabled ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendBooleanChar(new StringBuilder("PreviousSeriesAction(isEnabled="), this.isEnabled, ')');
    }
}
