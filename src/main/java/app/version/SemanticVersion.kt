/*
 * Holds a three-part version, each part in 0..255, packed into one Int with major in bits 16–23,
 * minor in bits 8–15 and patch in bits 0–7. Ordering, equality and hashing all use that packed
 * value.
 */
package app.version

class SemanticVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
) : Comparable<SemanticVersion> {
    val packed: Int

    init {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
        // For example, 2.3.0 packs to 131072 + 768 + 0 = 131840.
        packed = (major shl 16) + (minor shl 8) + patch
    }

    /**
     * The subtraction cannot overflow, because packed never exceeds 0xFFFFFF.
     */
    override fun compareTo(other: SemanticVersion): Int = packed - other.packed

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SemanticVersion) {
            return false
        }
        return packed == other.packed
    }

    override fun hashCode(): Int = packed

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        @JvmField
        val DEFAULT: SemanticVersion = SemanticVersion(major = 2, minor = 3, patch = 0)
    }
}
