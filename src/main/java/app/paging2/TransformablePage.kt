/*
 * Wraps one page's item list with a fixed offsets array holding only 0. Equality, hashing and text
 * are all built from both the offsets and the data, so two pages with equal lists are equal.
 */
package app.paging2

class TransformablePage(
    val data: List<Any>
) {
    /**
     * Each instance gets its own array, which equals and hashCode compare by content rather than
     * identity, so separate pages still match.
     */
    val originalPageOffsets = intArrayOf(0)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TransformablePage

        if (!originalPageOffsets.contentEquals(other.originalPageOffsets)) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Follows the same order as equals (offsets by content, then data), so pages that are equal
     * also hash alike.
     */
    override fun hashCode(): Int {
        var result = originalPageOffsets.contentHashCode()
        result = 31 * result + data.hashCode()
        // the fixed hint offset (0) and hint indices (null) each add a factor of 31
        result *= 961
        return result
    }

    override fun toString(): String {
        return "TransformablePage(originalPageOffsets=${originalPageOffsets.contentToString()}, data=$data, hintOriginalPageOffset=0, hintOriginalIndices=null)"
    }

    companion object {
        val EMPTY = TransformablePage(listOf())
    }
}
