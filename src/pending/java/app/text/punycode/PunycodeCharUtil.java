package app.text.punycode;

import app.nordero.DigitCodec;

public abstract class PunycodeCharUtil {

    public static final DigitCodec digitCodec = new DigitCodec(2);

    // Combines two consecutive characters into one int, the first shifted left by 7 bits.
    public static final int packChars(int startIndex, String str) {
        // For example, "ab" gives (97 << 7) + 98 = 12514. startIndex + 1 must lie within the
        // string.
        return (str.charAt(startIndex) << 7) + str.charAt(startIndex + 1);
    }
}
