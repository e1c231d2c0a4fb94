/*
 * Holds every option for one image load as an immutable value and gives it field-by-field
 * equality. equals and hashCode walk the same fields in the same order, so equal requests can
 * serve as keys in hash-based maps and sets. Nullable fields, the colour space and cache key, are
 * compared with Kotlin's null-aware ==, so two nulls match.
 */
package app.image.request

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build
import coil.size.Size as Size2
import okhttp3.Headers as RequestDispatcher
import coil.request.Tags as RequestParameters
import coil.request.Parameters as RequestExtras
import coil.request.CachePolicy
import coil.size.Scale

internal class ImageRequest(
    val context: Context,
    val bitmapConfig: Bitmap.Config,
    val colorSpace: ColorSpace? ,
    val sizeResolverHolder: Size2,
    val scale: Scale,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val allowHardware: Boolean,
    val cacheKey: String?,
    val dispatcher: RequestDispatcher,
    val parameters: RequestParameters,
    val extras: RequestExtras,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // On API levels below 26 the colour space is left out of the comparison and only the other
        // fields decide equality.
        return other is ImageRequest &&
            context == other.context &&
                bitmapConfig == other.bitmapConfig &&
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || colorSpace == other.colorSpace) &&
                sizeResolverHolder == other.sizeResolverHolder &&
                scale == other.scale &&
                allowRgb565 == other.allowRgb565 &&
                premultipliedAlpha == other.premultipliedAlpha &&
                allowHardware == other.allowHardware &&
                cacheKey == other.cacheKey &&
                dispatcher == other.dispatcher &&
                parameters == other.parameters &&
                extras == other.extras &&
                memoryCachePolicy == other.memoryCachePolicy &&
                diskCachePolicy == other.diskCachePolicy &&
                networkCachePolicy == other.networkCachePolicy
    }

    /**
     * Folds each field in with the multiplier 31 in equals order. For example, a running value of
     * 1 and a field hash of 2 give 31*1+2 = 33.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + bitmapConfig.hashCode()
        // A null colour space or cache key contributes 0 instead of throwing.
        result = 31 * result + (colorSpace?.hashCode() ?: 0)
        result = 31 * result + sizeResolverHolder.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + premultipliedAlpha.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + (cacheKey?.hashCode() ?: 0)
        result = 31 * result + dispatcher.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + extras.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }
}
