/*
 * Singleton navigation target named "Finish" that is presented as content.
 */
package app.navigation;

import com.selletix.presentation.tv.core.api.navigation.Presentation;

public final class FinishDestination implements PresentationTarget {

    public static final FinishDestination INSTANCE = new FinishDestination();

    @Override
    public final boolean equals(Object other) {
        // Any FinishDestination equals any other, and hashCode is constant, so separately created
        // instances still match in sets and maps.
        return this == other || other instanceof FinishDestination;
    }

    @Override
    public final int hashCode() {
        return -140479809;
    }

    @Override
    public final String toString() {
        return "Finish";
    }

    @Override
    public final Presentation getPresentation() {
        return Presentation.Content;
    }

}
