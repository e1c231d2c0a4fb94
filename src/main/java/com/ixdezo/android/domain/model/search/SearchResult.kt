/*
 * Search result model that exposes one chosen display image.
 */
package com.ixdezo.android.domain.model.search

import app.imagepool.ImagePool

data class SearchResult(
    val uuid: String,
    val title: String,
    val type: Type,
    val imagePool: ImagePool,
    val provider: String,
    val providerLogo: String,
    val purchase: Boolean
) {
    enum class Type {
        MOVIES_AND_SERIES, CREW, TV_CHANNEL, NONE
    }

    val relevantImage: String
        get() = imagePool.medium2To3?.let {
            // A null medium2To3 gives an empty string, while an empty one falls back to
            // medium3To2, or to an empty string if that is null.
            if (!it.isNullOrEmpty()) return@let it
            imagePool.medium3To2
        } ?: ""
}
