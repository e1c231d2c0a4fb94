/*
 * Wraps one KeyEvent so that equality, hashing and text form all follow the wrapped event.
 */
package n2

import android.view.KeyEvent

class b_2(val a: KeyEvent) {
    override fun equals(other: Any?): Boolean {
        return other is b_2 && a == other.a
    }

    override fun hashCode(): Int {
        return a.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$a)"
    }
}
