/*
 * Immutable title and description pair with value equality and hashing over both strings.
 */
package payment.ui;

import app.formatting.NordeRoHelpers;

import app.hashing.ChannelSelectionUtils;

public final class FailureData {
    public final String description;
    public final String title;

    public FailureData(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public final boolean equals(Object obj) {
        // The same reference is equal at once, without comparing fields.
        if (this != obj) {
            if (!(obj instanceof FailureData)) {
                return false;
            }
            FailureData failureData = (FailureData) obj;
            if (!this.title.equals(failureData.title) || !this.description.equals(failureData.description)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Multiplies the title's hash by 31 and combines it with the description through
        // combineHash.
        return ChannelSelectionUtils.combineHash(this.title.hashCode() * 31, 31, this.description);
    }

    public final String toString() {
        return NordeRoHelpers.concat("FailureData(title=", this.title, ", description=", this.description, ", balance=null)");
    }
}
