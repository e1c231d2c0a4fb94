/*
 * Updater event that says whether closing the updater was forced by the user. Two instances are
 * equal exactly when their flags match. The hash uses the same 1231/1237 pair that
 * Boolean.hashCode uses, so it stays consistent with equals.
 */
package app.updater.screen;

import app.dispatch.StringBuilderUtils;

public final class CloseUpdaterProcess implements UpdaterEvent {
    /**
     * True when the user forced the close. This flag is the only state that equality and the hash
     * depend on.
     */
    public final boolean isForcedByUser;

    public CloseUpdaterProcess(boolean isForcedByUser) {
        this.isForcedByUser = isForcedByUser;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CloseUpdaterProcess) {
                CloseUpdaterProcess that = (CloseUpdaterProcess)other;
                if (this.isForcedByUser == that.isForcedByUser) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int hash;
        if (this.isForcedByUser) {
            hash = 1231;
        } else {
            hash = 1237;
        }

        return hash;
    }

    @Override
    public final String toString() {
        // Builds text such as "CloseUpdaterProcess(isForcedByUser=true)", with the helper
        // appending the flag and then the closing parenthesis.
        return StringBuilderUtils.appendBooleanChar(new StringBuilder("CloseUpdaterProcess(isForcedByUser="), this.isForcedByUser, ')');
    }
}
