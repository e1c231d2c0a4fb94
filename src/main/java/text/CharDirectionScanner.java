/*
 * Scans a text backwards: previousDirectionality moves charIndex left by one code point, reading
 * directionality from a table for chars below U+0700.
 */
package text;

/** Walks a text's characters, reading each one's Unicode directionality. */
final class CharDirectionScanner {
    static final byte[] DIRECTIONALITY_CACHE = new byte[1792];

    static {
        for (int i = 0; i < DIRECTIONALITY_CACHE.length; i++) {
            DIRECTIONALITY_CACHE[i] = Character.getDirectionality(i);
        }
    }

    final CharSequence text;
    final int length;
    int charIndex;
    char lastChar;

    CharDirectionScanner(CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    // Steps back one code point and returns its directionality.
    byte previousDirectionality() {
        // Requires charIndex of at least 1; at charIndex 0, charAt(-1) throws.
        lastChar = text.charAt(charIndex - 1);
        if (Character.isLowSurrogate(lastChar)) {
            int codePoint = Character.codePointBefore(text, charIndex);
            charIndex -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        charIndex--;
        return lastChar < '\u0700' ? DIRECTIONALITY_CACHE[lastChar] : Character.getDirectionality(lastChar);
    }
}
