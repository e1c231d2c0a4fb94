/*
 * Writes a content group's asset links. A full replacement runs in one Room transaction, so
 * readers never see a group half rewritten. A single removal goes straight to the DAO.
 */
package com.selletix.storage.tv.asset.core.repository

import androidx.room.withTransaction
import app.asset.AssetEntity
import com.selletix.storage.tv.asset.core.db.AssetDatabase
import contentgroup.ContentGroupAssetEntity
import dao.AssetDao

internal class AssetStorageRepositoryImpl(
    private val assetDao: AssetDao,
    private val database: AssetDatabase
) {

    suspend fun replaceContentGroupAssets(
        contentGroupId: String,
        items: List<AssetEntity>
    ) {
        database.withTransaction {
        assetDao.deleteContentGroupAssets(contentGroupId)

        assetDao.insertAssets(items)

        // Each link row stores the list index first, so items [a, b] give (0, group, a.uuid) and
        // (1, group, b.uuid).
        assetDao.insertContentGroupAssets(items.mapIndexed { index, asset ->
            ContentGroupAssetEntity(index, contentGroupId, asset.uuid)
        })
        }
    }

    /**
     * This removal runs outside any transaction and touches only the link for one asset.
     */
    suspend fun deleteContentGroupAsset(contentGroupId: String, assetId: Int) {
        assetDao.deleteContentGroupAsset(contentGroupId, assetId)
    }
}
