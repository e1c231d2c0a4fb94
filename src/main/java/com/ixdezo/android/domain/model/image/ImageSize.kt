/*
 * Requested image dimensions with an aspect ratio that defaults to none and a size label that
 * defaults to L.
 */
package com.ixdezo.android.domain.model.image

class ImageSize(
    val width: Int,
    val height: Int,
    val aspectRatio: AspectRatio = AspectRatio.Aspect_NONE,
    var tShirtSize: String = TShirtSize.L,
) {
    /**
     * This is the pixel area, so 100 by 50 gives 5000.
     */
    val square: Int = width * height

    override fun toString(): String {
        // Prints as width x height, for example "100x50".
        return getPattern(width, height)
    }

    companion object {
        fun getPattern(width: Int, height: Int): String {
            return "${width}x$height"
        }
    }
}
