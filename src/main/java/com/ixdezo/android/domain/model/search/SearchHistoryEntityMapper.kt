/*
 * Converts search results into per-user history entities and back; only one image URL is kept, so
 * the reverse mapping cannot restore the original image pool.
 */
package com.ixdezo.android.domain.model.search

import app.imagepool.ImagePool

class SearchHistoryEntityMapper {

    fun mapToEntity(source: SearchResult, userId: String): SearchHistoryEntity {
        return SearchHistoryEntity(
            uuid = source.uuid,
            userId = userId,
            name = source.title,
            purchased = source.purchase,
            type = source.type.name,
            provider = source.provider,
            imageUrl = findMediumOrAny(source.imagePool)
        )
    }

    /**
     * The type string must match an enum constant name, or valueOf throws; providerLogo comes back
     * empty.
     */
    fun mapFromEntity(entity: SearchHistoryEntity): SearchResult {
        return SearchResult(
            uuid = entity.uuid,
            title = entity.name,
            type = SearchResult.Type.valueOf(entity.type),
            imagePool = ImagePool(medium2To3 = entity.imageUrl),
            provider = entity.provider,
            providerLogo = "",
            purchase = entity.purchased
        )
    }

    /**
     * Tries medium, then large, then small; a null pool or no sizes yields an empty string.
     */
    private fun findMediumOrAny(imagePool: ImagePool?): String =
        imagePool?.medium2To3 ?: imagePool?.large2To3 ?: imagePool?.small2To3 ?: ""
}
