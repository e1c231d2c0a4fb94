/*
 * Runnable that stores one batch of assets for a cache key. If kind is 0, it uses assetWriteDao;
 * any other kind uses eventAssetDao cast to the shared write DAO type. It inserts or updates the
 * assets first and then links them to the key.
 */
package app.cache.asset

import app.database.adapter.AssetWriteDao as BaseAssetDao
import com.ixdezo.android.domain.model.asset.Asset

class AssetInsertTask(
    private val cache: AssetCache,
    private val cacheKey: String,
    private val assets: ArrayList<Asset>,
    private val kind: Int,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val writeDao = when (kind) {
            0 -> cache.assetsDb.assetWriteDao()
            else -> cache.assetsDb.eventAssetDao() as BaseAssetDao
        }
        AssetCache.insertAssetsWithConflicts(cacheKey, assets, writeDao)
        cache.insertContentGroupAssets(cacheKey, assets)
    }
}
