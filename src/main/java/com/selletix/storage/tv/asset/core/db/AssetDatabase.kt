/*
 * Room database declaration whose only entry point is its asset DAO.
 */
package com.selletix.storage.tv.asset.core.db

import androidx.room.RoomDatabase
import app.database.adapter.AssetDao

internal abstract class AssetDatabase : RoomDatabase() {
    abstract fun assetDao(): AssetDao
}
