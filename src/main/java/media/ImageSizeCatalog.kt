/*
 * Holds a fixed table of image sizes for each aspect ratio, with each list kept in registration
 * order from largest to smallest, plus a reverse map from pixel dimensions to ratio. findBestSize
 * picks the entry that best covers a requested width and height. One shared instance lives in the
 * companion.
 */
package media

import android.util.Size
import com.ixdezo.android.domain.model.image.AspectRatio
import com.ixdezo.android.domain.model.image.ImageSize

class ImageSizeCatalog {

    /**
     * Per-ratio lists; the lookup in findBestSize relies on their descending order.
     */
    val sizesByRatio = mutableMapOf<AspectRatio, MutableList<ImageSize>>()
    /**
     * A later registration with the same width and height overwrites the earlier ratio.
     */
    val ratioBySize = mutableMapOf<Size, AspectRatio>()

    init {
        // order is important
        // 16x9
        AspectRatio.Aspect_16_9.let {
            register(ImageSize(1280, 720, it, "XXL"))
            register(ImageSize(640, 360, it, "XL"))
            register(ImageSize(480, 270, it, "L"))
        }
        // 3x1
        AspectRatio.Aspect_3_1.let {
            register(ImageSize(1888, 630, it, "XXL"))
            register(ImageSize(945, 315, it, "XL"))
            register(ImageSize(556, 128, it, "L"))
        }
        // 3 x 2
        AspectRatio.Aspect_3_2.let {
            register(ImageSize(456, 304, it, "XXL"))
            register(ImageSize(228, 152, it, "XL"))
            register(ImageSize(192, 128, it, "L"))
        }
        // 2 x 3
        AspectRatio.Aspect_2_3.let {
            register(ImageSize(643, 900, it, "XXL"))
            register(ImageSize(258, 386, it, "XL"))
            register(ImageSize(188, 282, it, "L"))
        }
    }

    fun register(size: ImageSize) {
        sizesByRatio.getOrPut(size.aspectRatio) { mutableListOf() }.add(size)
        ratioBySize[Size(size.width, size.height)] = size.aspectRatio
    }

    /**
     * A request at or above the first (largest) entry's square gets that entry. Otherwise the scan
     * starts at the smallest entry and moves up, returning the first entry whose square is at
     * least width times height, so the result is the smallest stored size that still covers the
     * request.
     */
    fun findBestSize(ratio: AspectRatio, width: Int, height: Int): ImageSize {
        // Throws NoSuchElementException for a ratio that has no registered sizes.
        val sizes = sizesByRatio.getValue(ratio)
        val givenSquare = width * height

        val maxSize = sizes[0]
        if (givenSquare >= maxSize.square) {
            return maxSize
        }

        for (index in sizes.indices.reversed()) {
            val size = sizes[index]
            if (givenSquare <= size.square) {
                return size
            }
        }
        return sizes.last()
    }

    companion object {
        val instance = ImageSizeCatalog()
    }
}
