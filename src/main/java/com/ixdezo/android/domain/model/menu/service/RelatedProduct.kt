/*
 * Linked asset reference, where leftChannels is mutable and defaults to -1.
 */
package com.ixdezo.android.domain.model.menu.service

data class RelatedProduct(
    val assetId: String = "",
    val assetType: String = "",
    var leftChannels: Int = -1,
    val images: List<String> = emptyList()
)
