/*
 * Builds a GET request for the given URL and wraps it, with the call factory, a ResponseMapper and
 * the value 13, in a SourceLoader, returned as a Single that runs the load only when subscribed.
 */
package app.cache.source

import okhttp3.Call
import loader.SourceLoader
import mapper.ResponseMapper
import okhttp3.Request.Builder

class SourceCacheLoader(val cache: Call.Factory) {

    fun loadSource(sourceUrl: String): io.reactivex.internal.operators.single.SingleFromCallable<*> {
        val builder = Builder()
        builder.url(sourceUrl)
        builder.get()
        val request = builder.build()
        return io.reactivex.internal.operators.single.SingleFromCallable(SourceLoader(cache, request, ResponseMapper(3), 13))
    }
}
