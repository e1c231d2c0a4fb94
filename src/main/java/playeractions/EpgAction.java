/*
 * Immutable player action holding a single enabled flag, which alone decides equality, hash and
 * the text form.
 */
package playeractions;

import app.dispatch.StringBuilderUtils;

public final class EpgAction extends PlayerActionBase {
    public final boolean isEnabled;

    public EpgAction(boolean isEnabled) {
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
        // Any non-EpgAction, including null, fails this instanceof test and is unequal.
        if (!(other instanceof EpgAction)) {
            return false;
        }
        EpgAction epgAction = (EpgAction) other;
        return this.isEnabled == epgAction.isEnabled;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode values: 1231 for true, 1237 for false, so this stays consistent with
        // equals.
        return this.isEnabled ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendBooleanChar(new StringBuilder("EpgAction(isEnabled="), this.isEnabled, ')');
    }
}
