package dao

import app.asset.AssetEntity
import contentgroup.ContentGroupAssetEntity

/**
 * The asset store's writes as AssetStorageRepositoryImpl makes them: the assets themselves and the
 * links that put them, in order, into a content group.
 */
interface AssetDao {
    suspend fun deleteContentGroupAssets(contentGroupId: String)

    suspend fun insertAssets(items: List<AssetEntity>)

    suspend fun insertContentGroupAssets(items: List<ContentGroupAssetEntity>)

    suspend fun deleteContentGroupAsset(contentGroupId: String, assetId: Int)
}
