package app.playback4;

import androidx.media3.common.PlaybackException;

import java.util.Set;

import kotlin.collections.ArraysKt;

public final class PlaybackErrors {
    /**
     * Fixed set of error codes, built once when the class loads.
     */
    public static final Set IGNORED_ERROR_CODES = ArraysKt.toSet(new Integer[]{6005, 6003});

    /**
     * Builds one string from the cause chain, outermost first, e.g. "A: boom\nCaused by: B".
     */
    public static String describeCauses(PlaybackException exception) {
        Throwable current = exception;
        StringBuilder builder = new StringBuilder();
        // Only the outermost throwable is printed without a leading separator.
        int first = 1;
        while (current != null) {
            if (first == 0) {
                builder.append("\nCaused by: ");
            }

            builder.append(current.getClass().getName());
            String message = current.getMessage();
            // A null message prints the class name alone, with no colon.
            if (message != null) {
                builder.append(": ").append(message);
            }

            current = current.getCause();
            first = 0;
        }
        return builder.toString();
    }
}
