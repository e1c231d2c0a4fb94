package com.ixdezo.android.data.storage.db.asset

import androidx.room.RoomDatabase
import app.database.adapter.AssetDao
import app.database.adapter.AssetDao2
import app.database.adapter.EventAssetDao
import app.database.adapter.LiveEpgDaoHolder

/**
 * The in-memory database of the assets the screens have loaded; each kind of asset is written and
 * read through its DAO.
 */
abstract class AssetsDb : RoomDatabase() {
    /**
     * The content-group DAO (the generated database builds it as AssetDaoImpl2, DaoProvider's fifth
     * case): AssetRepositoryImpl keeps the watch-list links through it, and LiveChannelCache reads it
     * as AssetDaoImpl2.
     */
    abstract fun assetDao(): AssetDao2

    /**
     * The asset table's DAO (AssetDaoImpl, DaoProvider's first case), which AssetRepositoryImpl sets
     * the favorite flag through.
     */
    abstract fun assetWriteDao(): AssetDao

    abstract fun eventAssetDao(): EventAssetDao

    /**
     * The EPG programs table's DAO: the holder of its insert adapter and converters, which the generated database
     * builds in DaoProvider's default case; the EPG store writes loaded programs through it.
     */
    abstract fun programDao(): LiveEpgDaoHolder
}
