/*
 * Concrete Room database for the asset tables. It lists the two tables for clearing and for
 * invalidation tracking. It declares no auto-migrations and needs no type converters, and it
 * leaves schema opening to a separate open delegate. It builds its DAO only on the first request.
 */
package com.selletix.storage.tv.asset.core.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.database.adapter.AssetDao
import app.database.adapter.AssetDaoImpl as AssetDao_Impl
import schema.AssetDatabaseOpenDelegate
import kotlin.reflect.KClass

internal class AssetDatabase_Impl : AssetDatabase() {
    /**
     * Default lazy is synchronized, so concurrent first calls still share one DAO bound to this
     * database.
     */
    private val _assetDao = lazy {
        AssetDao_Impl(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegate = AssetDatabaseOpenDelegate(this)

    override fun clearAllTables() {
        // These table names must match the invalidation tracker's list below; a new table needs
        // adding to both.
        performClear(false, "asset_entity", "content_group_asset")
    }

    /**
     * The empty maps declare no shadow tables and no views, so only the two named tables raise
     * invalidations.
     */
    override fun createInvalidationTracker() = InvalidationTracker(
        this,
        mutableMapOf<String, String>(),
        mutableMapOf<String, Set<String>>(),
        "asset_entity",
        "content_group_asset"
    )

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        mutableListOf()

    /**
     * AssetDao is registered with an empty list, meaning it requires no type converters.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mutableMapOf<KClass<*>, List<KClass<*>>>(AssetDao::class to emptyList())

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun assetDao(): AssetDao = _assetDao.value

    // The open delegate (a class of its own, schema.AssetDatabaseOpenDelegate) starts the invalidation tracker
    // through this when the database opens.
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
