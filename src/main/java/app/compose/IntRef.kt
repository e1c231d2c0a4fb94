/*
 * Mutable Int box; toString shows the value and the hash code in hex.
 */
package app.compose

class IntRef {
    @JvmField
    var value: Int = 0

    override fun toString(): String {
        return "IntRef(element = $value)@${hashCode().toString(16)}"
    }
}
