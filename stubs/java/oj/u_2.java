// Stand-in for the Firestore SDK (not served here): Assert under its minified name (h hardAssert).
package oj;

public final class u_2 {
    private u_2() {
    }

    public static void h(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(message, args));
        }
    }
}
