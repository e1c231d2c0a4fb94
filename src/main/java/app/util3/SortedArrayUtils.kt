/*
 * Binary search over the first size elements of a sorted primitive array, plus throw helpers and
 * shared empty arrays.
 */
package app.util3

object SortedArrayUtils {
    /**
     * Returns the match index, or low.inv(), which is -(insertion point) - 1, when absent. For
     * example, [1, 3, 5] with value 4 ends with low 2 and returns -3. Only indices below size are
     * read, so size must not exceed array.size.
     */
    fun binarySearchInt(size: Int, value: Int, array: IntArray): Int {
        var low = 0
        var high = size - 1

        while (low <= high) {
            val mid = low + high ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                low = mid + 1
            } else {
                if (midValue <= value) {
                    return mid
                }

                high = mid - 1
            }
        }

        return low.inv()
    }

    /**
     * Same contract as binarySearchInt, but the array comes first in the parameter list.
     */
    fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
        var low = 0
        var high = size - 1

        while (low <= high) {
            val mid = low + high ushr 1
            val midValue = array[mid]
            if (!(midValue < value)) {
                if (!(midValue > value)) {
                    return mid
                }

                high = mid - 1
            } else {
                low = mid + 1
            }
        }

        return low.inv()
    }

    /**
     * Returning Nothing lets callers use these helpers in expression position, such as after ?:.
     */
    fun throwNoSuchElement(message: String): Nothing {
        throw NoSuchElementException(message)
    }

    fun throwIllegalArgument(message: String): Nothing {
        throw IllegalArgumentException(message)
    }

    fun throwIndexOutOfBounds(message: String): Nothing {
        throw IndexOutOfBoundsException(message)
    }

    val EMPTY_INT_ARRAY = IntArray(0)
    val EMPTY_LONG_ARRAY = LongArray(0)
    val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any>(0)
}
