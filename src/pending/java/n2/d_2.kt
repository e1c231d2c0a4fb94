/*
 * Holds two optional KeyEvent handlers and treats two instances as equal only when each handler is
 * the very same object, so a newly created lambda makes them differ. i() builds a new f_2 with a
 * and b copied into P and Q, and k() copies them onto an existing f_2.
 */
package n2

import android.view.KeyEvent
import androidx.compose.ui.node.ModifierNodeElement

internal class d_2(val a: ((KeyEvent) -> Boolean)?, val b: ((KeyEvent) -> Boolean)?) : ModifierNodeElement() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is d_2) {
            return false
        }
        if (a !== other.a) {
            return false
        }
        return b === other.b
    }

    override fun hashCode(): Int {
        // Missing handlers hash as 0, giving 31 * hash(a) + hash(b).
        val i = (a?.hashCode() ?: 0) * 31
        return i + (b?.hashCode() ?: 0)
    }

    override fun i(): v1.k_2 {
        val node = f_2()
        node.P = a
        node.Q = b
        return node
    }

    override fun k(node: v1.k_2) {
        node as f_2
        node.P = a
        node.Q = b
    }
}
