/*
 * Resolves an image size from the current display. It takes the larger of the pixel width and
 * height and uses it for both sides, giving a square. Two providers are equal when they hold the
 * same Context.
 */
package app.layout.dimension

import android.content.Context
import kotlin.math.max
import coil.size.Dimension.Pixels as PixelDimension
import coil.size.Size as Size2

class WindowSizeProvider(private val context: Context): DimensionResolver {
    override suspend fun resolve(): Size2 {
        val displayMetrics = context.resources.displayMetrics
        // The larger display side is used for both width and height.
        val maxSize = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        // For a 1920x1080 display, both sides become 1920 pixels.
        val dimension = PixelDimension(maxSize)

        return Size2(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is WindowSizeProvider && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}
