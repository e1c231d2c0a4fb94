/*
 * Wraps an ImageVector and Int flags as a value key whose equality, hash and text all use both
 * parts.
 */
package app.keys

import androidx.compose.ui.graphics.vector.ImageVector

class ImageVectorEntry(@JvmField val imageVector: ImageVector, @JvmField val configFlags: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageVectorEntry &&
                this.imageVector == other.imageVector &&
                this.configFlags == other.configFlags
    }

    override fun hashCode(): Int {
        val ha = imageVector.hashCode()
        // Example: a vector hash of 10 with flags 2 gives 10 * 31 + 2 = 312, and overflow wraps.
        return ha * 31 + configFlags
    }

    override fun toString(): String {
        val sb = StringBuilder("ImageVectorEntry(imageVector=")
        sb.append(this.imageVector)
        sb.append(", configFlags=")
        return sb.append(this.configFlags).append(')').toString()
    }
}
