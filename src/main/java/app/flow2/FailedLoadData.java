/*
 * Represents a failed load that carries a retry callback. It reports the Content presentation, and
 * its equality, hash and text form all come from that single callback field.
 */
package app.flow2;

import kotlin.jvm.functions.Function0;

import com.selletix.presentation.tv.core.api.navigation.Presentation;

public final class FailedLoadData implements PresentationState {
    public final Function0 onRetry;
    public FailedLoadData(Function0 onRetry) {
        this.onRetry = onRetry;
    }
    /**
     * Answers Content regardless of the callback it holds.
     */
    @Override public final Presentation presentation() {
        return Presentation.Content;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FailedLoadData)) {
            return false;
        }
        // Two instances are equal exactly when their callbacks are equal; hashCode below uses the
        // same field, so equal instances hash alike.
        return onRetry.equals(((FailedLoadData) o).onRetry);
    }

    @Override public final int hashCode() {
        return onRetry.hashCode();
    }

    @Override public final String toString() {
        return "FailedLoadData(onRetry=" + onRetry + ")";
    }
}
