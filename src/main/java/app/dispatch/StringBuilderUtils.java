// Stands in for the string-building helpers that compiled toString() and message code calls (not in the first commit).
package app.dispatch;

public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    /** Puts the number between the prefix and the suffix, as in "Icon(iconRes=5)". */
    public static String concatInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends the flag and then the closing character; returns the whole text. */
    public static String appendBooleanChar(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Appends the simple name of the class followed by the separator. */
    public static StringBuilder appendClassName(Class<?> type, StringBuilder sb, String separator) {
        sb.append(type.getSimpleName());
        sb.append(separator);
        return sb;
    }

    /** Appends both parts to the builder; returns the whole text. */
    public static String concat(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /** The number between the two texts: prefix, value, suffix. */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
