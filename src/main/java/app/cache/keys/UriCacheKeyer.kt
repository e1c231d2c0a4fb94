/*
 * Builds the cache key for a Uri in an image request. android.resource URIs get the current
 * night-mode bits appended, so their light and dark variants get separate keys; any other URI uses
 * its plain string.
 */
package app.cache.keys

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.ImageRequest

class UriCacheKeyer : KeyGenerator {
    override fun generateKey(
        data: Any,
        request: ImageRequest
    ): String {
        // This cast throws ClassCastException if data is not a Uri.
        data as Uri

        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val configuration = request.context.resources.configuration
            // The mask keeps only the night-mode bits, so other uiMode bits, such as the device
            // type, never change the key.
            val uiMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            "$data-$uiMode"
        } else {
            // Fallback to using the uri's string as the cache key.
            data.toString()
        }
    }
}
