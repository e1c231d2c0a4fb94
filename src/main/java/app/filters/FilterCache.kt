/*
 * Signals through a LiveData that the first page of a filtered request came back empty.
 * cacheFilters gets the page index and the number of loaded items. Only page 0 with zero items
 * posts a new entry to cache and returns true. Any other call returns false and posts nothing. In
 * the empty case it also joins the filter inputs into a key and digests it with SHA-256.
 */
package app.filters

import androidx.lifecycle.MutableLiveData
import app.hashing.ChannelSelectionUtils
import com.ixdezo.android.domain.model.filter.QuickFilter
import tv.oneplusone.core.model.filter.Sorting
import com.ixdezo.tv.ui.filters.result.NoFilterResultsEvent as FilterCacheEntry
import java.security.MessageDigest

/**
 * Emits an entry when the first page of a filtered request comes back empty.
 */
class FilterCache {
    val cache = MutableLiveData<FilterCacheEntry>()
    
    fun cacheFilters(
        page: Int,
        size: Int,
        list: List<String>?,
        predefined: QuickFilter.Predefined?,
        sorting: Sorting?,
        searchQuery: String
    ): Boolean {
        // Both values must be zero. For example, page 0 with 5 items or page 1 with 0 items
        // returns false.
        return if (page == 0 && size == 0) {
            val key = buildKey(list, predefined, sorting, searchQuery)
            val hash = hashString(key)
            val entry = FilterCacheEntry()
            // postValue may be called from a background thread and delivers on the main thread;
            // posts made in quick succession can coalesce into one.
            cache.postValue(entry)
            true
        } else {
            false
        }
    }

    private fun buildKey(
        list: List<String>?,
        predefined: QuickFilter.Predefined?,
        sorting: Sorting?,
        searchQuery: String
    ): String {
        val builder = StringBuilder()
        // Parts are appended with no separators, and null inputs add nothing.
        list?.forEach { builder.append(it) }
        predefined?.id?.let { builder.append(it) }
        sorting?.id?.let { builder.append(it) }
        return builder.append(searchQuery).toString()
    }

    /**
     * Returns the SHA-256 digest of the input as a lowercase hex string.
     */
    private fun hashString(input: String): String {
        val bytes = MessageDigest.getInstance("SHA-256").digest(input.toByteArray())
        var res = ""
        for (i in bytes.indices) {
            // "%02x" turns each byte into two lowercase hex digits, so a byte of -1 becomes "ff".
            res = ChannelSelectionUtils.concatPair(res, String.format("%02x", bytes[i]))
        }
        return res
    }
}
