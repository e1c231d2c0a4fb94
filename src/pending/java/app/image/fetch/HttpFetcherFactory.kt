/*
 * Builds an HTTP fetcher only for http and https URIs, passing the URI string, both lazy call
 * factories and the network caching flag. It returns null for any other scheme.
 */
package app.image.fetch

import android.net.Uri
import app.image.request.ImageRequest
import app.version.Lazy
import coil.fetch.HttpUriFetcher

class HttpFetcherFactory(val callFactory: Lazy<*>, val lazyCallFactory: Lazy<*>, val networkCaching: Boolean) : ImageFetcherFactory {
    override fun create(data: Any, request: ImageRequest): ImageFetcher? {
        // Non-Uri data throws on this cast. The scheme match is case-sensitive, so "HTTP" returns
        // null.
        val scheme = (data as Uri).scheme
        if (scheme == "http" || scheme == "https") {
            return HttpUriFetcher(data.toString(), request, callFactory, lazyCallFactory, networkCaching)
        }
        return null
    }
}
