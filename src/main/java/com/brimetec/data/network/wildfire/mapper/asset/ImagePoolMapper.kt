/*
 * Builds an ImagePool from typed images by placing each image's url into the slot for its type
 * code, and offers helpers that read a Vod's images. mapToImagePool feeds the Vod's image list
 * into mapSingle. The two entity helpers share mapImageSources, which turns each source into an
 * ImageEntity holding its url and file names. Most type codes in the companion are public, so
 * other code can compare against the same strings.
 */
package com.brimetec.data.network.wildfire.mapper.asset

import app.imagepool.ImagePool
import mapper.SingleMapper
import annotations.Mapper
import com.ixdezo.android.domain.model.image.Image
import com.lordeLio.dto.ImageEntity
import com.lordeLio.dto.assets.AssetsImageEntityResponse
import com.lordeLio.dto.assets.Vod

@Mapper
class ImagePoolMapper : SingleMapper<List<Image>, ImagePool> {

    override fun mapSingle(source: List<Image>): ImagePool {
        var small16x9: String? = null
        var small2x3: String? = null
        var medium16x9: String? = null
        var medium2x3: String? = null
        var extraLarge16x9: String? = null
        var large3x1: String? = null
        var large2x3: String? = null

        // Each match overwrites its slot, so when two images share a type the later one wins:
        // [16_9_S a, 16_9_S b] gives small = b. Codes with no case here, such as 2_3_XL, 3_1_M and
        // 3_1_XL, are ignored, and their slots stay null.
        source.forEach { image ->
            when (image.type) {
                SMALL_16_X_9 -> small16x9 = image.url
                SMALL_2_X_3 -> small2x3 = image.url
                MEDIUM_16_X_9 -> medium16x9 = image.url
                MEDIUM_2_X_3 -> medium2x3 = image.url
                EXTRA_LARGE_16_x_9 -> extraLarge16x9 = image.url
                LARGE_3_X_1 -> large3x1 = image.url
                // IVI images fill the same slot as 2_3_L, so whichever of the two comes last in
                // the list is kept.
                LARGE_2_X_3, IVI -> large2x3 = image.url
            }
        }

        // The pool names do not follow the codes: large holds the 16_9_XL url and large31 holds
        // the 3_1_L url.
        return ImagePool(
            small = small16x9,
            small2To3 = small2x3,
            medium = medium16x9,
            medium2To3 = medium2x3,
            large = extraLarge16x9,
            large31 = large3x1,
            large2To3 = large2x3,
        )
    }

    /** The pool of a DTO asset: its image list, or a pool of nulls when it has none. */
    fun mapToImagePool(source: Vod): ImagePool = mapSingle(source.images.orEmpty())

    /** The asset's source images as entities: each keeps its base url and the names of its files. */
    fun mapToImageEntity(source: Vod): List<ImageEntity> = mapImageSources(source.imagesSource.orEmpty())

    /** The asset's background source images as entities, built like [mapToImageEntity]. */
    fun mapToBackgroundImageEntity(source: Vod): List<ImageEntity> =
        mapImageSources(source.backgroundImagesSources.orEmpty())

    private fun mapImageSources(sources: List<AssetsImageEntityResponse>): List<ImageEntity> =
        sources.map { image -> ImageEntity(image.url, image.imageFilesOrEmpty.map { it.fileName }) }

    companion object {
        /**
         * This code is private, unlike the others, and is only read by mapSingle's 2:3 large case.
         */
        private const val IVI = "IVI"
        const val SMALL_2_X_3 = "2_3_S"
        const val MEDIUM_2_X_3 = "2_3_M"
        const val LARGE_2_X_3 = "2_3_L"
        const val EXTRA_LARGE_2_X_3 = "2_3_XL"
        const val SMALL_16_X_9 = "16_9_S"
        const val MEDIUM_16_X_9 = "16_9_M"
        const val EXTRA_LARGE_16_x_9 = "16_9_XL"
        const val MEDIUM_3_X_1 = "3_1_M"
        const val LARGE_3_X_1 = "3_1_L"
        const val EXTRA_LARGE_3_X_1 = "3_1_XL"
    }
}
