/*
 * Removes OkHttp cache entries whose URL contains a given substring, or evicts the whole cache.
 */
package cache.url

import okhttp3.Cache

class UrlCacheCleaner(val cache: Cache) {
    fun removeEntriesContaining(url: String) {
        val urls = cache.urls()
        while (urls.hasNext()) {
            if (urls.next().contains(url)) {
                urls.remove()
            }
        }
    }

    fun clearEntireCache() {
        cache.evictAll()
    }
}
