// Stands in for the string-building helpers that compiled toString() and message code calls.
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

    /** concatInt under the name other callers use. */
    public static String concat(int value, String prefix, String suffix) {
        return concatInt(value, prefix, suffix);
    }

    /** concatInt under the name other callers use. */
    public static String surround(int value, String prefix, String suffix) {
        return concatInt(value, prefix, suffix);
    }

    /** concatInt under the name other callers use. */
    public static String join(int value, String prefix, String suffix) {
        return concatInt(value, prefix, suffix);
    }

    /** Inflates the layout with the inflater of the first view group's context. */
    public static android.view.View inflate(android.view.ViewGroup contextSource, int layoutRes,
            android.view.ViewGroup root, boolean attachToRoot) {
        return android.view.LayoutInflater.from(contextSource.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    /** concat under the name other callers use. */
    public static String append(StringBuilder sb, String first, String second) {
        return concat(sb, first, second);
    }

    /** Puts the country code in front of a phone number stored without it, as in "380501234567". */
    public static String withCountryCode(String number, String countryCode) {
        return countryCode + number;
    }
}
