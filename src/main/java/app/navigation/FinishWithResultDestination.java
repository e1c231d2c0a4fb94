/*
 * Singleton navigation target named "FinishWithResult" that is presented as content.
 */
package app.navigation;

import com.selletix.presentation.tv.core.api.navigation.Presentation;

public final class FinishWithResultDestination implements PresentationTarget {

    public static final FinishWithResultDestination INSTANCE = new FinishWithResultDestination();

    @Override
    public final boolean equals(Object other) {
        // Equality is by type, and hashCode is a constant, so every instance compares and hashes
        // the same as INSTANCE.
        return this == other || other instanceof FinishWithResultDestination;
    }

    @Override
    public final int hashCode() {
        return -735746910;
    }

    @Override
    public final String toString() {
        return "FinishWithResult";
    }

    @Override
    public final Presentation getPresentation() {
        return Presentation.Content;
    }

}
