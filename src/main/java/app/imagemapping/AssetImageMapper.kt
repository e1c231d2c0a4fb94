/*
 * Turns a list of image entities into an ImagePool using one of two schemes, chosen from the first
 * entity alone. If that entity has file names, every entity's files are matched to image types by
 * name and joined to the entity URL. Otherwise each entity's type string picks an ImagePool slot
 * for its URL. An empty list yields a default ImagePool, and no state is kept between calls.
 */
package app.imagemapping

import app.imagepool.ImagePool
import com.lordeLio.dto.ImageEntity
import com.lordeLio.dto.assets.mapper.ImagePoolNewMapper
import com.lordeLio.dto.assets.mapper.ParentalRatingResponseMapper
import com.lordeLio.dto.assets.mapper.RatingResponseMapper

public class AssetImageMapper {
    private val ratingResponseMapper = RatingResponseMapper()
    private val parentalRatingResponseMapper = ParentalRatingResponseMapper()

    /**
     * Only the first entity decides the scheme, so a list that mixes both kinds of entity is
     * mapped entirely by whichever kind comes first.
     */
    public fun mapImages(input: List<ImageEntity>): ImagePool =
        input
            .takeIf { it.isNotEmpty() }
            ?.run {
                // Entities carrying file lists use the file-name format, the rest are mapped by their type
                takeIf { !first().imgFiles.isNullOrEmpty() }
                    ?.let { mapImageFiles(it) }
                    ?: mapImagesByType(this)
            }
            ?: ImagePool()

    /**
     * Fills slots from type strings; unknown types are ignored, and when a type repeats, the later
     * entity's URL overwrites the earlier one.
     */
    private fun mapImagesByType(images: List<ImageEntity>): ImagePool {
        var image2_3S: String? = null
        var image2_3M: String? = null
        var image2_3L: String? = null
        var image2_3XL: String? = null
        var image1_3L: String? = null
        var image1_3XL: String? = null
        var image1_3M: String? = null
        var image16_9M: String? = null
        var image16_9S: String? = null
        var image16_9XL: String? = null
        images.forEach { image ->
            when (image.type) {
                "16_9_M" -> image16_9M = image.url
                "16_9_S" -> image16_9S = image.url
                "16_9_XL" -> image16_9XL = image.url
                "2_3_S" -> image2_3S = image.url
                "2_3_M" -> image2_3M = image.url
                "2_3_L" -> image2_3L = image.url
                "2_3_XL" -> image2_3XL = image.url
                "3_1_M" -> image1_3M = image.url
                "3_1_L" -> image1_3L = image.url
                "3_1_XL" -> image1_3XL = image.url
            }
        }
        // The single 16_9_XL URL feeds both large and promoExtraLarge16to9.
        return ImagePool(
            medium = image16_9M,
            small = image16_9S,
            large = image16_9XL,
            small2To3 = image2_3S,
            medium2To3 = image2_3M,
            large2To3 = image2_3L,
            promoExtraLarge16to9 = image16_9XL,
            promoMedium3to1 = image1_3M,
            large31 = image1_3L,
            promoExtraLarge3to1 = image1_3XL,
        )
    }

    /**
     * Collects, per image type name, a URL made of the entity URL, a slash and the file name, for
     * example base and a.jpg giving base/a.jpg; null file names and names matching no type are
     * skipped.
     */
    private fun mapImageFiles(assets: List<ImageEntity>): ImagePool {
        val imageFiles = mutableMapOf<String, String>()
        assets.forEach { asset ->
            asset.imgFiles.orEmpty().filterNotNull().forEach { fileName ->
                val imageType =
                    ImagePoolNewMapper.ImageTypes.entries.firstOrNull {
                        // A file name can contain several type names; the first match in the order
                        // of the enum entries is the one used.
                        fileName.contains(it.name)
                    }
                // The first file found for each image type wins
                if (imageType != null && !imageFiles.containsKey(imageType.name)) {
                    imageFiles[imageType.name] = "${asset.url}/$fileName"
                }
            }
        }
        // Each promo slot takes the plain type and falls back to its _2_ variant when the plain
        // one is absent.
        val image16_9M =
            imageFiles[ImagePoolNewMapper.ImageTypes.IMAGE_16_9_M.name]
                ?: imageFiles[ImagePoolNewMapper.ImageTypes.IMAGE_16_9_2_M.name]
        val image16_9L =
            imageFiles[ImagePoolNewMapper.ImageTypes.IMAGE_16_9_L.name]
                ?: imageFiles[ImagePoolNewMapper.ImageTypes.IMAGE_16_9_2_L.name]
        val image16_9XL =
            imageFiles[ImagePoolNewMapper.ImageTypes.IMAGE_16_9_XL.name]
                ?: imageFiles[ImagePoolNewMapper.ImageTypes.IMAGE_16_9_2_XL.name]
        val image1_3M =
            imageFiles[ImagePoolNewMapper.ImageTypes.IMAGE_3_1_M.name]
                ?: imageFiles[ImagePoolNewMapper.ImageTypes.IMAGE_3_1_2_M.name]
        val image1_3L =
            imageFiles[ImagePoolNewMapper.ImageTypes.IMAGE_3_1_L.name]
                ?: imageFiles[ImagePoolNewMapper.ImageTypes.IMAGE_3_1_2_L.name]
        val image1_3XL =
            imageFiles[ImagePoolNewMapper.ImageTypes.IMAGE_3_1_XL.name]
                ?: imageFiles[ImagePoolNewMapper.ImageTypes.IMAGE_3_1_2_XL.name]
        // Here large reads IMAGE_16_9_XL without the fallback, so large can be null while
        // promoExtraLarge16to9 holds an IMAGE_16_9_2_XL URL.
        return ImagePool(
            promoMedium16to9 = image16_9M,
            promoLarge16to9 = image16_9L,
            large = imageFiles[ImagePoolNewMapper.ImageTypes.IMAGE_16_9_XL.name],
            small2To3 = imageFiles[ImagePoolNewMapper.ImageTypes.IMAGE_2_3_S.name],
            medium2To3 = imageFiles[ImagePoolNewMapper.ImageTypes.IMAGE_2_3_M.name],
            large2To3 = imageFiles[ImagePoolNewMapper.ImageTypes.IMAGE_2_3_L.name],
            promoMedium3to1 = image1_3M,
            large31 = image1_3L,
            promoExtraLarge3to1 = image1_3XL,
            promoExtraLarge16to9 = image16_9XL,
        )
    }
}
