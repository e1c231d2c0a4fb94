/*
 * Groups an asset id with its parent asset id and provider, none nullable.
 */
package com.ixdezo.android.domain.model.asset

data class AssetMetaInfo(
    val assetId: String,
    val parentAssetId: String,
    val provider: String
)
