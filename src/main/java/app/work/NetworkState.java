/*
 * Immutable value holding four boolean network flags, with equality, hashing and text built from
 * all four fields.
 */
package app.work;

import app.dispatch.StringBuilderUtils;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) other;
        // Two states are equal only when every one of the four flags matches.
        return this.isConnected == networkState.isConnected && this.isValidated == networkState.isValidated && this.isMetered == networkState.isMetered && this.isNotRoaming == networkState.isNotRoaming;
    }

    public int hashCode() {
        // Uses 1231 for true and 1237 for false, as Boolean.hashCode does, folded in with
        // multiplier 31. For example, all four flags true gives ((1231*31+1231)*31+1231)*31+1231 =
        // 37895104, which fits in an int.
        return (((this.isConnected ? 1231 : 1237) * 31 + (this.isValidated ? 1231 : 1237)) * 31 + (this.isMetered ? 1231 : 1237)) * 31 + (this.isNotRoaming ? 1231 : 1237);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("NetworkState(isConnected=");
        sb.append(this.isConnected);
        sb.append(", isValidated=");
        sb.append(this.isValidated);
        sb.append(", isMetered=");
        sb.append(this.isMetered);
        sb.append(", isNotRoaming=");
        // The builder, the last flag and ')' go to a helper, and its result is returned as the
        // text.
        return StringBuilderUtils.appendBooleanChar(sb, this.isNotRoaming, ')');
    }
}
