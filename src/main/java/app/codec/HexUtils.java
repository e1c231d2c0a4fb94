/*
 * Builds a 128-entry ASCII lookup table once, at class load. Digits map to 0 to 9, letters to 10
 * to 35, and every other code to -1.
 */
package app.codec;

import java.util.Arrays;

public abstract class HexUtils {

    /**
     * Used when looking for the value of a character
     */
    public static final byte[] DECODE_TABLE;

    static {
        int i;
        byte[] table = new byte[128];
        Arrays.fill(table, (byte) -1);
        for (i = 0; i < 10; i++) {
            table[i + 48] = (byte) i;
        }
        for (i = 0; i < 26; i++) {
            // Both cases share a value: for example, 'F' (70) and 'f' (102) both give 15.
            table[i + 65] = (byte) (i + 10);
            table[i + 97] = (byte) (i + 10);
        }
        DECODE_TABLE = table;
    }
}
