/*
 * Holds a version as an int array and exposes its first three parts as major, minor and patch,
 * with -1 standing in for any missing part. Any parts past the third are kept as a separate list.
 * Equality and hashing use those four values and only match instances of the same runtime class.
 * toString prints the parts up to the first -1.
 */
package app.metadata.flags

abstract class BinaryVersion(vararg numbers: Int) {

    val components: IntArray = numbers

    val major: Int = components.getOrElse(0) { UNKNOWN_VERSION }
    val minor: Int = components.getOrElse(1) { UNKNOWN_VERSION }
    val patch: Int = components.getOrElse(2) { UNKNOWN_VERSION }

    /**
     * Up to three parts gives an empty list, and more than 1024 parts throws at construction.
     * Otherwise this is a copy of the parts from index 3, so 1.2.3.4.5 gives [4, 5].
     */
    val extraComponents: List<Int> = when {
        components.size <= 3 -> emptyList()
        components.size > MAX_SUPPORTED_LENGTH -> throw IllegalArgumentException("BinaryVersion with length more than $MAX_SUPPORTED_LENGTH are not supported. Provided length ${components.size}.")
        else -> components.asList().subList(3, components.size).toList()
    }

    /**
     * Compares major, then minor, then patch, and ignores the extra parts. For 1.4.0, isAtLeast(1,
     * 3, 9) returns true at the minor step.
     */
    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major > major) return true
        if (this.major < major) return false
        if (this.minor > minor) return true
        if (this.minor < minor) return false
        return this.patch >= patch
    }

    final override fun equals(other: Any?): Boolean {
        // The class check means two different subclasses holding the same numbers are never equal.
        // Missing parts read as -1, so versions built from (1) and (1, -1) compare equal.
        if (other == null || javaClass != other.javaClass) return false
        other as BinaryVersion
        return major == other.major && minor == other.minor && patch == other.patch &&
            extraComponents == other.extraComponents
    }

    final override fun hashCode(): Int {
        // Each step adds the previous result on top of the usual 31 * result + value
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extraComponents.hashCode()
        return result
    }

    final override fun toString(): String {
        // Stops at the first -1, so (1, -1, 3) prints "1". If the first part is -1 or there are no
        // parts, ifEmpty returns "unknown" from the whole function.
        return components.takeWhile { it != UNKNOWN_VERSION }
            .ifEmpty { return "unknown" }
            .joinToString(separator = ".")
    }

    companion object {
        private const val UNKNOWN_VERSION = -1
        private const val MAX_SUPPORTED_LENGTH = 1024
    }
}
