/*
 * Builds the preview list for one promo zone from its raw item responses, keeping only asset items
 * and turning their image responses into domain images.
 */
package com.brimetec.data.promozone

import com.lordeLio.dto.ImageEntity
import com.lordeLio.dto.ImageEntityResponse
import com.lordeLio.dto.promozone.PromoZoneItemResponse
import com.ixdezo.android.domain.model.image.Image
import promo.PromoZonePreview

class PromoZonePreviewMapper {

    fun toPromoPreview(
        body: List<PromoZoneItemResponse>?,
        promoZoneId: String
    ): List<PromoZonePreview> {
        // A null body gives an empty list, and items of any type other than Asset are dropped. So
        // three items with two assets yield two previews, each tagged with the given promoZoneId.
        return body?.filter {
            it.type == PromoZoneItemResponse.Type.Asset
        }
            ?.map {
                PromoZonePreview(
                    assetId = it.assetId,
                    assetType = it.assetType,
                    headline = it.headline,
                    message = it.message,
                    images = mapToListImages(it.images),
                    position = it.position,
                    languageLocalizedElementsEntity = it.languageLocalizedElementsEntity,
                    promoZoneId = promoZoneId
                )
            } ?: listOf()
    }

    /**
     * Each response image becomes an ImageEntity carrying the same url and imgFiles.
     */
    fun mapToListImages(images: List<ImageEntityResponse>): List<Image> {
        return images.map { ImageEntity(it.url, it.imgFiles) }
    }
}
