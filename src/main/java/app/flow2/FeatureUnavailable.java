/*
 * Represents a state with no data that reports the Content presentation. Equality depends only on
 * type, so any two instances compare equal.
 */
package app.flow2;

import com.selletix.presentation.tv.core.api.navigation.Presentation;

public final class FeatureUnavailable implements PresentationState {
    /**
     * Shared instance; others can still be created, and they compare equal.
     */
    public static final FeatureUnavailable INSTANCE = new FeatureUnavailable();

    @Override public final Presentation presentation() {
        return Presentation.Content;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeatureUnavailable)) {
            return false;
        }
        return true;
    }

    @Override public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, since all instances are equal.
        return 457428543;
    }

    @Override public final String toString() {
        return "FeatureUnavailable";
    }
}
