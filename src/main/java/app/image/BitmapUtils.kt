/*
 * Helpers for image loading: bitmap configs allowed by API level, a target pixel size for a Coil
 * dimension, asset-URI and MIME checks, quiet closing, and an empty OkHttp header set. The config
 * values depend on `Build.VERSION.SDK_INT` only.
 */
package app.image

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import okhttp3.Headers as c0
import coil.size.Scale
import java.io.Closeable
import java.util.ArrayList
import coil.size.Dimension.Pixels
import coil.size.Dimension as DimensionBase

object BitmapUtils {
    val ALLOWED_CONFIGS = if (Build.VERSION.SDK_INT >= 26) {
        arrayOf(Bitmap.Config.ARGB_8888, BitmapConfigHelper.extraConfig())
    } else {
        arrayOf(Bitmap.Config.ARGB_8888)
    }

    /**
     * A pixel dimension returns its own px. Any other dimension gives an extreme by scale: FILL
     * gives `Int.MIN_VALUE`, FIT gives `Int.MAX_VALUE`.
     */
    fun getTargetSize(size: DimensionBase, scale: Scale): Int {
        return if (size is Pixels) size.px else when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }

    fun isAndroidAssetUri(uri: Uri): Boolean {
        return uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"

    }

    fun getMimeType(
        map: MimeTypeMap,
        uri: String?
    ): String?  {
        // A null or blank string yields null without touching the map.
        if (uri == null || uri.isBlank()) return null
        // Drop the fragment and the query before taking the extension.
        val stripped = uri.substringBeforeLast('#').substringBeforeLast('?')
        // Example: "a/photo.png?w=1#top" becomes "a/photo.png", then "photo.png", then the
        // extension "png" for the map lookup.
        return map.getMimeTypeFromExtension(
            stripped.substringAfterLast('/').substringAfterLast('.', "")
        )
    }

    /**
     * RuntimeExceptions from close still propagate. Only checked exceptions are swallowed.
     */
    fun closeQuietly(closeable: Closeable) {
        try{
            closeable.close()
        } catch (e: RuntimeException){
            throw e
        } catch (e: Exception) {
            // Checked exceptions on close are ignored.
        }
    }

    val DEFAULT_CONFIG = if (Build.VERSION.SDK_INT >= 26) {
        BitmapConfigHelper.defaultConfig()
    } else {
        Bitmap.Config.ARGB_8888
    }

    val EMPTY_ENTRIES = c0.Builder().build()

}
