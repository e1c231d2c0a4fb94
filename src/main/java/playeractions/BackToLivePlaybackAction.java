/*
 * Immutable value for one player action whose only state is an enabled flag; equality, hash and
 * text form all derive from that flag.
 */
package playeractions;

import app.dispatch.StringBuilderUtils;

public final class BackToLivePlaybackAction extends PlayerActionBase {
    public final boolean isEnabled;

    public BackToLivePlaybackAction(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; otherwise only another BackToLivePlaybackAction with the
        // same flag is equal.
        if (this != other) {

            if (!(other instanceof BackToLivePlaybackAction)) {
                return false;
            }
            BackToLivePlaybackAction that = (BackToLivePlaybackAction) other;

            return this.isEnabled == that.isEnabled;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode gives for true and false, so equal flags always
        // hash alike.
        return this.isEnabled ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendBooleanChar(new StringBuilder("BackToLivePlaybackAction(isEnabled="), this.isEnabled, ')');
    }
}
