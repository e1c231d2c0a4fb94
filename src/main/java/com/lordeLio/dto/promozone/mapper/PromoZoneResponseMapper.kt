/*
 * Turns a promo-zone response item into a domain PromoElement, using fallbacks for a missing id or
 * an unrecognised asset type. Image handling lives in toImagePool. It reads only the first images
 * entry, keys each file name by the ImageTypes token it contains, and joins the name to that
 * entry's url. It then fills six ImagePool slots from the keyed URLs.
 */
package com.lordeLio.dto.promozone.mapper

import app.imagepool.ImagePool
import mapper.SingleMapper
import com.lordeLio.dto.promozone.PromoZoneItemResponse
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.promoZone.PromoElement

class PromoZoneResponseMapper : SingleMapper<PromoZoneItemResponse, PromoElement> {
    override fun mapSingle(source: PromoZoneItemResponse): PromoElement {
        return PromoElement(
            assetId = source.assetId ?: "",
            assetType = source.assetType?.let { runCatching { Asset.AssetType.valueOf(it) }.getOrNull() } ?: Asset.AssetType.NONE,
            headline = source.headline,
            message = source.message,
            position = source.position.toInt(),
            link = source.link,
            imagesPool = source.toImagePool()
        )
    }

    fun PromoZoneItemResponse.toImagePool(): ImagePool {
        val baseUrl = this.images?.firstOrNull()?.url
        val files = this.images?.firstOrNull()?.imgFiles
        // With no base URL or no files, an ImagePool built from its defaults is returned instead
        // of partial URLs.
        if (baseUrl.isNullOrEmpty() || files.isNullOrEmpty()) {
            return ImagePool()
        } else {
            // toMap keeps the last URL for a repeated key, so if two files carry the same token,
            // only the later one survives.
            val urlsMap = files.map {
                // The checks run in this order and the first token found in the file name wins;
                // names with no token are keyed UNKNOWN, which no slot below reads.
                val imageType = when {
                    it.contains(ImageTypes.PROMO_16_9_M) -> ImageTypes.PROMO_16_9_M
                    it.contains(ImageTypes.PROMO_16_9_L) -> ImageTypes.PROMO_16_9_L
                    it.contains(ImageTypes.PROMO_16_9_XL) -> ImageTypes.PROMO_16_9_XL
                    it.contains(ImageTypes.PROMO_3_1_M) -> ImageTypes.PROMO_3_1_M
                    it.contains(ImageTypes.PROMO_3_1_L) -> ImageTypes.PROMO_3_1_L
                    it.contains(ImageTypes.PROMO_3_1_XL) -> ImageTypes.PROMO_3_1_XL
                    it.contains(ImageTypes.PROMO_16_9_2_M) -> ImageTypes.PROMO_16_9_2_M
                    it.contains(ImageTypes.PROMO_16_9_2_L) -> ImageTypes.PROMO_16_9_2_L
                    it.contains(ImageTypes.PROMO_16_9_2_XL) -> ImageTypes.PROMO_16_9_2_XL
                    it.contains(ImageTypes.PROMO_3_1_2_M) -> ImageTypes.PROMO_3_1_2_M
                    it.contains(ImageTypes.PROMO_3_1_2_L) -> ImageTypes.PROMO_3_1_2_L
                    it.contains(ImageTypes.PROMO_3_1_2_XL) -> ImageTypes.PROMO_3_1_2_XL
                    else -> "UNKNOWN"
                }
                // For example, base url b and file a_IMAGE_3_1_M.png give the key IMAGE_3_1_M and
                // the URL b/a_IMAGE_3_1_M.png.
                imageType to "$baseUrl/$it"
            }.toMap()

            // Each slot prefers the plain token and takes the _2_ variant only when the plain one
            // is absent; if both are absent, the slot is null.
            val promo_3_1_m = urlsMap[ImageTypes.PROMO_3_1_M] ?: urlsMap[ImageTypes.PROMO_3_1_2_M]
            val promo_3_1_l = urlsMap[ImageTypes.PROMO_3_1_L] ?: urlsMap[ImageTypes.PROMO_3_1_2_L]
            val promo_3_1_xl = urlsMap[ImageTypes.PROMO_3_1_XL] ?: urlsMap[ImageTypes.PROMO_3_1_2_XL]
            val promo_16_9_m = urlsMap[ImageTypes.PROMO_16_9_M] ?: urlsMap[ImageTypes.PROMO_16_9_2_M]
            val promo_16_9_l = urlsMap[ImageTypes.PROMO_16_9_L] ?: urlsMap[ImageTypes.PROMO_16_9_2_L]
            val promo_16_9_xl =
                urlsMap[ImageTypes.PROMO_16_9_XL] ?: urlsMap[ImageTypes.PROMO_16_9_2_XL]


            val imagePool = ImagePool(
                promoMedium3to1 = promo_3_1_m,
                promoLarge3to1 = promo_3_1_l,
                promoExtraLarge3to1 = promo_3_1_xl,
                promoMedium16to9 = promo_16_9_m,
                promoLarge16to9 = promo_16_9_l,
                promoExtraLarge16to9 = promo_16_9_xl
            )
            return imagePool
        }
    }

    /**
     * These tokens are matched against file names and also serve as urlsMap keys; the _2_ group is
     * read only as a fallback.
     */
    object ImageTypes {

        const val PROMO_3_1_M = "IMAGE_3_1_M"
        const val PROMO_3_1_L = "IMAGE_3_1_L"
        const val PROMO_3_1_XL = "IMAGE_3_1_XL"
        const val PROMO_16_9_M = "IMAGE_16_9_M"
        const val PROMO_16_9_L = "IMAGE_16_9_L"
        const val PROMO_16_9_XL = "IMAGE_16_9_XL"

        const val PROMO_3_1_2_M = "IMAGE_3_1_2_M"
        const val PROMO_3_1_2_L = "IMAGE_3_1_2_L"
        const val PROMO_3_1_2_XL = "IMAGE_3_1_2_XL"
        const val PROMO_16_9_2_M = "IMAGE_16_9_2_M"
        const val PROMO_16_9_2_L = "IMAGE_16_9_2_L"
        const val PROMO_16_9_2_XL = "IMAGE_16_9_2_XL"
    }
}
