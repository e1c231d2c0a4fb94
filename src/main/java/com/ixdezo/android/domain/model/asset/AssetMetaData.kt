/*
 * Holds an asset's parent id and optional provider name as plain values.
 */
package com.ixdezo.android.domain.model.asset

data class AssetMetaData(
    val assetParentId: String,
    val assetProviderName: String?
)
