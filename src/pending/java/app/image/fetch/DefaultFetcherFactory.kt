/*
 * Picks a fetcher for one kind of data, fixed by the type number given at construction. The data
 * is cast without a check to the class that type expects, so data of another class throws
 * ClassCastException. For the URI types, a URI that fails the type's check returns null instead of
 * a fetcher.
 */
package app.image.fetch

import android.net.Uri
import app.image.BitmapUtils
import app.image.request.ImageRequest
import java.nio.ByteBuffer
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import java.io.File

internal class DefaultFetcherFactory(val type: Int) : ImageFetcherFactory {
    override fun create(data: Any, request: ImageRequest): ImageFetcher? {
        return when (type) {
            // Type 0 accepts only Android asset URIs, as decided by BitmapUtils, and uses
            // UriFetcher mode 0.
            0 -> {
                val uri = data as Uri
                if (!BitmapUtils.isAndroidAssetUri(uri)) {
                    return null
                }
                UriFetcher(uri, request, 0)
            }
            1 -> {
                val bitmap = data as Bitmap
                // Types 1, 2 and 4 all build a DrawableResultFactory, with mode 0 for a Bitmap, 1
                // for a ByteBuffer and 2 for a Drawable.
                DrawableResultFactory(bitmap, request, 0)
            }
            2 -> {
                val byteBuffer = data as ByteBuffer
                DrawableResultFactory(byteBuffer, request, 1)
            }
            3 -> {
                val uri = data as Uri
                // Only an exact "content" scheme passes, so a null scheme also returns null.
                if (uri.scheme != "content") {
                    return null
                }
                ContentUriFetcher(uri, request)
            }
            4 -> {
                val drawable = data as Drawable
                DrawableResultFactory(drawable, request, 2)
            }
            5 -> {
                val file = data as File
                FileFetcher(file)
            }
            else -> {
                val uri = data as Uri
                if (uri.scheme != "android.resource") {
                    return null
                }
                UriFetcher(uri, request, 1)
            }
        }
    }
}
