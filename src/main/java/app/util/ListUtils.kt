// Stands in for the Kotlin collection builders (listOf, arrayListOf, mapOf, lastIndex...) and the PopcornText factories the code calls through one class.
package app.util

import androidx.annotation.StringRes
import tv.oneplusone.core.common.resources.PopcornText

object ListUtils {

    @JvmStatic
    fun <T> listOf(vararg items: T): List<T> = items.asList()

    @JvmStatic
    fun <T> toList(vararg items: T): List<T> = items.asList()

    @JvmStatic
    fun <T> listOfArray(vararg items: T): List<T> = items.asList()

    @JvmStatic
    fun <T> singletonList(item: T): List<T> = java.util.Collections.singletonList(item)

    @JvmStatic
    fun <T> singleItemList(item: T): List<T> = java.util.Collections.singletonList(item)

    @JvmStatic
    fun <T> listOfOne(item: T): List<T> = java.util.Collections.singletonList(item)

    @JvmStatic
    fun <T : Any> listOfNotNull(item: T?): List<T> = if (item != null) java.util.Collections.singletonList(item) else emptyList()

    @JvmStatic
    fun <T> newArrayList(vararg items: T): ArrayList<T> = arrayListOf(*items)

    @JvmStatic
    fun <T> arrayListOf(vararg items: T): ArrayList<T> = ArrayList(items.asList())

    @JvmStatic
    fun <K, V> mapOfPair(pair: Pair<K, V>): Map<K, V> = java.util.Collections.singletonMap(pair.first, pair.second)

    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.size - 1

    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    /** A literal text. */
    @JvmStatic
    fun textOf(text: String): PopcornText = PopcornText(text)

    /** A text given by a string resource id. */
    @JvmStatic
    fun resourceText(@StringRes id: Int): PopcornText = PopcornText(number = id)

    /** The valid index range of the list, e.g. 0..2 for three items (empty for none). */
    @JvmStatic
    fun bounds(list: Collection<*>): IntRange = list.indices
}
