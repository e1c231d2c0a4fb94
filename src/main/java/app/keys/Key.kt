/*
 * Pairs a Resources.Theme with an Int id as a value key; equality, hash and text all use both
 * parts.
 */
package app.keys

import android.content.res.Resources

class Key(@JvmField val theme: Resources.Theme, @JvmField val id: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Key &&
                this.theme == other.theme &&
                this.id == other.id
    }

    override fun hashCode(): Int {
        val ht = theme.hashCode()
        // Theme hash 4 with id 7 gives 4 * 31 + 7 = 131.
        return ht * 31 + id
    }

    override fun toString(): String {
        val sb = StringBuilder("Key(theme=")
        sb.append(this.theme)
        sb.append(", id=")
        return sb.append(this.id).append(')').toString()
    }
}
