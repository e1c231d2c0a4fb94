package format;

/**
 * Consistency checks of the local store: a broken invariant throws an AssertionError whose message
 * is the format filled with the given arguments.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** Throws when the condition does not hold. */
    public static void check(boolean condition, String format, Object... args) {
        if (!condition) {
            throw fail(format, args);
        }
    }

    /** Always throws; the return type lets a caller write {@code throw fail(...)}. */
    public static AssertionError fail(String format, Object... args) {
        throw new AssertionError(String.format(format, args));
    }
}
