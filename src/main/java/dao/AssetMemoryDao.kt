package dao

import app.asset.AssetEntity
import contentgroup.ContentGroupAssetEntity
import java.util.concurrent.ConcurrentHashMap

/**
 * The asset store's writes held in memory: the assets by uuid (a later one replaces an earlier one with the
 * same uuid) and each content group's links in the order they were inserted. Nothing in the build reads the
 * stored assets back yet, so nothing outlives the process.
 */
class AssetMemoryDao : AssetDao {

    private val assets = ConcurrentHashMap<String, AssetEntity>()
    private val groupAssets = ConcurrentHashMap<String, List<ContentGroupAssetEntity>>()

    override suspend fun deleteContentGroupAssets(contentGroupId: String) {
        groupAssets.remove(contentGroupId)
    }

    override suspend fun insertAssets(items: List<AssetEntity>) {
        items.forEach { assets[it.uuid] = it }
    }

    override suspend fun insertContentGroupAssets(items: List<ContentGroupAssetEntity>) {
        items.groupBy { it.contentGroupId }.forEach { (groupId, links) ->
            groupAssets.merge(groupId, links) { old, new -> old + new }
        }
    }

    // Only the link goes: the asset row stays, as the repository says.
    override suspend fun deleteContentGroupAsset(contentGroupId: String, assetId: Int) {
        groupAssets.computeIfPresent(contentGroupId) { _, links -> links.filterNot { it.assetUuid == assetId.toString() } }
    }
}
