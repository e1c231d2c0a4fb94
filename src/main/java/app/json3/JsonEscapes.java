/*
 * Builds two lookup tables for writing JSON strings, each with 93 entries covering character codes
 * 0 to 92.
 */
package app.json3;

public abstract class JsonEscapes {
    public static final String[] escapes;
    public static final byte[] escapeFlags;

    static {
        String[] escapes2 = new String[93];
        for (int code = 0; code < 32; code++) {
            // Each code below 32 gets a backslash-u escape with four lowercase hex digits, so 31
            // ends in 001f; the seven short escapes set below overwrite some of these.
            escapes2[code] = "\\u" + toHexChar(code >> 12) + toHexChar(code >> 8) + toHexChar(code >> 4) + toHexChar(code);
        }
        escapes2[34] = "\\\"";
        escapes2[92] = "\\\\";
        escapes2[9] = "\\t";
        escapes2[8] = "\\b";
        escapes2[10] = "\\n";
        escapes2[13] = "\\r";
        escapes2[12] = "\\f";
        escapes = escapes2;
        byte[] escapeFlags2 = new byte[93];
        for (int i2 = 0; i2 < 32; i2++) {
            escapeFlags2[i2] = 1;
        }
        // A flag is 0 for a code that needs no escape, 1 for the backslash-u form, and a different
        // nonzero value for each of the seven two-character escapes.
        escapeFlags2[34] = 34;
        escapeFlags2[92] = 92;
        escapeFlags2[9] = 116;
        escapeFlags2[8] = 98;
        escapeFlags2[10] = 110;
        escapeFlags2[13] = 114;
        escapeFlags2[12] = 102;
        escapeFlags = escapeFlags2;
    }

    public static final char toHexChar(int i) {
        int digit = i & 15;
        // For example, 11 gives 'b'.
        return (char) (digit < 10 ? digit + 48 : digit + 87);
    }
}
