/*
 * Punycode helpers: the ACE prefix as UTF-8 bytes, bias adaptation with base 36, tMin 1, tMax 26
 * and skew 38, and digit-to-ASCII conversion.
 */
package app.text.punycode;

import okio.ByteString;

import static okio.ByteString.encodeUtf8;

public abstract class Punycode {
    public static final ByteString acePrefix = encodeUtf8("xn--");
    private static final int base = 36;
    private static final int tMax = 26;
    private static final int tMin = 1;
    private static final int skew = 38;

    // Punycode bias adaptation after a code point has been encoded or decoded.
    public static int adaptBias(int deltaParam, int numPoints, boolean first) {
        // The first adaptation divides by 700; later ones halve delta.
        int delta = first ? deltaParam / 700 : deltaParam / 2;
        int delta2 = delta + (delta / numPoints);
        int k = 0;

        // The loop runs while delta2 is above 455 (35*26/2). For example, delta2 of 1000 becomes
        // 28 with k 36, returning 36 + 1008/66 = 51.
        while (delta2 > (((base - tMin) * tMax) / 2)) {
            delta2 /= base - tMin;
            k += base;
        }
        return k + (((base - tMin + 1) * delta2) / (delta2 + skew));
    }

    // Digits below 26 map to 'a'..'z', 26..35 map to '0'..'9'.
    public static int digitToChar(int digit) {
        if (digit >= 26) {
            if (digit >= 36) throw new IllegalStateException(("unexpected digit: " + digit).toString());
            // 26 + 22 = 48, the ASCII code of '0'.
            digit=digit+22;
        } else {
            // 0 + 97 = 97, the ASCII code of 'a'.
            digit=digit + 97;
        }
        return digit;
    }
}
