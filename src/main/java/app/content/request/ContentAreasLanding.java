/*
 * A content-areas reason with no state: every instance equals every other one, the hash is the
 * constant 1231, and toString always reports includeLanding=true.
 */
package app.content.request;

import app.network.events.IncidentReason;

public final class ContentAreasLanding extends IncidentReason {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentAreasLanding)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1231;
    }

    public final String toString() {
        return "ContentAreas(includeLanding=" + true + ")";
    }
}
