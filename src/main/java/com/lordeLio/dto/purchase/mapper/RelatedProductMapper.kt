/*
 * Converts related product DTOs into domain RelatedProduct objects, one for each input and in the
 * same order, keeping asset id, type and image URLs.
 */
package com.lordeLio.dto.purchase.mapper

import com.lordeLio.dto.purchase.RelatedProduct

class RelatedProductMapper {

    fun map(orders: List<RelatedProduct>): List<com.ixdezo.android.domain.model.menu.service.RelatedProduct> = orders.map { order ->
        val assetId = order.assetId
        val assetType = order.assetType
        // Images without a URL are dropped; leftChannels is set to -1 for every product.
        val images = order.images.mapNotNull { it.url }
        com.ixdezo.android.domain.model.menu.service.RelatedProduct(
            assetId = assetId,
            assetType = assetType,
            leftChannels = -1,
            images = images
        )
    }
}
