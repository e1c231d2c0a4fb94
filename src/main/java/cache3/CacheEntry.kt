/*
 * Pairs a key with a cached value and its creation time in epoch milliseconds.
 */
package cache3

data class CacheEntry(
    val key: String,
    val value: Any?,
    val createdAt: Long = System.currentTimeMillis(),
)
