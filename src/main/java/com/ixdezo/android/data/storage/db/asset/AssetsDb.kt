package com.ixdezo.android.data.storage.db.asset

import androidx.room.RoomDatabase
import app.database.adapter.AssetDao
import app.database.adapter.EventAssetDao

/**
 * The in-memory database of the assets the screens have loaded; each kind of asset is written and
 * read through its DAO.
 */
abstract class AssetsDb : RoomDatabase() {
    /** The asset table's DAO (the generated database builds it as AssetDaoImpl, DaoProvider's first case). */
    abstract fun assetDao(): AssetDao

    abstract fun eventAssetDao(): EventAssetDao
}
