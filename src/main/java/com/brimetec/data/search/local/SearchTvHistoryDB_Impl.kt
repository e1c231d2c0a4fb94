/*
 * Room database implementation for SearchTvHistoryDB at schema version 7, holding one table,
 * search_history. The open delegate creates the table and the master row on first creation and
 * drops the table when Room rebuilds. It also hooks the invalidation tracker on every open and
 * compares the on-disk columns with the expected layout. The DAO is built lazily once and shared
 * through dao.
 */
package com.brimetec.data.search.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.h0_2
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import kotlin.reflect.KClass
import o9.b_2
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SearchTvHistoryDB_Impl() : SearchTvHistoryDB() {
  /**
   * The DAO is created on first access of dao and reused for the life of this database instance.
   */
  private val _searchHistoryDao: Lazy<SearchHistoryDao> = lazy {
    SearchHistoryDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // version must change together with the table definition below. The identityHash here is the
    // same value createAllTables stores in room_master_table, which lets Room tell whether a
    // file's schema matches this code.
    val _openDelegate = object : RoomOpenDelegate(
      version = 7,
      identityHash = "18a6ea3c7c08313b1b3a458f2c78e4bf",
      legacyIdentityHash = "e1ad4859315b034fa72b77098c835975",
    ) {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The composite primary key of uuid and user_id lets the same item appear once per user. A
        // second row with both values equal conflicts, and the DAO's insert decides what then
        // happens.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`uuid` TEXT NOT NULL, `user_id` TEXT NOT NULL, `name` TEXT NOT NULL, `purchased` INTEGER NOT NULL, `type` TEXT NOT NULL, `provider` TEXT NOT NULL, `image` TEXT NOT NULL, `adding_time` INTEGER NOT NULL, PRIMARY KEY(`uuid`, `user_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id keeps a single hash row even if this runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '18a6ea3c7c08313b1b3a458f2c78e4bf')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only search_history is dropped; room_master_table stays, and createAllTables rewrites
        // its row.
        connection.execSQL("DROP TABLE IF EXISTS `search_history`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // This must run on each open so the invalidation tracker can notify observers, such as the
        // DAO's LiveData queries, when search_history changes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): h0_2 {
        // These entries must stay in step with the CREATE TABLE statement above, or the comparison
        // below fails whenever the database is validated.
        val _columnsSearchHistory: MutableMap<String, b_2> = mutableMapOf()
        _columnsSearchHistory.put("uuid", b_2(1, 1, "uuid", "TEXT", null, true))
        _columnsSearchHistory.put("user_id", b_2(2, 1, "user_id", "TEXT", null, true))
        _columnsSearchHistory.put("name", b_2(0, 1, "name", "TEXT", null, true))
        _columnsSearchHistory.put("purchased", b_2(0, 1, "purchased", "INTEGER", null, true))
        _columnsSearchHistory.put("type", b_2(0, 1, "type", "TEXT", null, true))
        _columnsSearchHistory.put("provider", b_2(0, 1, "provider", "TEXT", null, true))
        _columnsSearchHistory.put("image", b_2(0, 1, "image", "TEXT", null, true))
        _columnsSearchHistory.put("adding_time", b_2(0, 1, "adding_time", "INTEGER", null, true))
        // No foreign keys and no indices on this table
        val _infoSearchHistory: TableInfo = TableInfo("search_history", _columnsSearchHistory,
            mutableSetOf(), mutableSetOf())
        // Reads the table's actual columns, foreign keys and indices from the open connection.
        val _existingSearchHistory: TableInfo = TableInfo.read(connection, "search_history")
        // On mismatch, the result carries a message listing both the expected and the found
        // layouts together with false; a match returns null and true.
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return h0_2("search_history(com.ixdezo.android.domain.model.search.SearchHistoryEntity).\n Expected:\n" + _infoSearchHistory + "\n" + " Found:\n" + _existingSearchHistory,
              false)
        }
        return h0_2(null, true)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because the schema has no shadow tables and no views, leaving
    // search_history as the only tracked table.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_history")
  }

  public override fun clearAllTables() {
    // Clears search_history, the single table of this database.
    super.performClear(false, "search_history")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The converters this database needs are exactly those that SearchHistoryDao_Impl reports for
    // the DAO.
    _typeConvertersMap.put(SearchHistoryDao::class, SearchHistoryDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are declared, so this set is always empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out androidx.room.migration.AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out androidx.room.migration.AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations are declared, so this list is always empty.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec>):
      List<androidx.room.migration.Migration> {
    val _autoMigrations: MutableList<androidx.room.migration.Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every read returns the same lazily created DAO instance.
   */
  public override val dao: SearchHistoryDao
    get() = _searchHistoryDao.value
}
