/*
 * Immutable player action with a single enabled flag, which decides equality, hash code and string
 * form.
 */
package playeractions;

import app.dispatch.StringBuilderUtils;

public final class StartOverAction extends PlayerActionBase {
    public final boolean isEnabled;

    public StartOverAction(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {

            // Null and other types are unequal; the flag comparison below runs only for a
            // StartOverAction.
            if (!(other instanceof StartOverAction)) {
                return false;
            }
            StartOverAction that = (StartOverAction) other;

            return this.isEnabled == that.isEnabled;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode values, 1231 or 1237, keep the hash in step with equals.
        return this.isEnabled ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendBooleanChar(new StringBuilder("StartOverAction(isEnabled="), this.isEnabled, ')');
    }
}
