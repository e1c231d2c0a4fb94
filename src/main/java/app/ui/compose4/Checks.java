/*
 * Static helpers that never return: one throws IllegalArgumentException and the other
 * IllegalStateException, each carrying the given message.
 */
package app.ui.compose4;

public abstract class Checks {
    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
