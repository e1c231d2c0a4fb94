/*
 * Room database implementation for the single content_area table. createOpenDelegate supplies the
 * RoomOpenDelegate that creates, drops and validates that table, the invalidation tracker and
 * clearAllTables name the same table, and dao lazily builds one ContentAreaDao_Impl bound to this
 * database. Room invokes these overrides itself while building and opening the database.
 */
package com.brimetec.data.content.local

import androidx.room.h0_2
import androidx.room.RoomOpenDelegate as i0_2
import androidx.room.InvalidationTracker as k_2
import kotlin.reflect.KClass
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "ktlint:standard:max-line-length", "ktlint:standard:property-naming"])
class ContentAreaDB_Impl : ContentAreaDB() {
  /**
   * lazy is synchronized by default, so concurrent first reads of dao still share a single
   * instance.
   */
  private val _contentAreaDao: Lazy<ContentAreaDao> =
      lazy(initializer = { ContentAreaDao_Impl(this@ContentAreaDB_Impl) })

  override fun createOpenDelegate(): i0_2 {
    // The first hash string equals the one createAllTables writes into room_master_table, which is
    // how Room recognises this schema on later opens.
    val _openDelegate: i0_2 = object : i0_2(14,
        "c541946633cb016c5bbe7c9d3edf6c74", "7c515574144b0172cbbd36efd369b1ea") {
      public override fun createAllTables(connection: androidx.sqlite.SQLiteConnection) {
        // Columns and NOT NULL flags here must match onValidateSchema, or validation takes its
        // mismatch branch; order is backquoted because it is an SQL keyword.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `content_area` (`areaId` TEXT NOT NULL, `uuid` TEXT, `promoZoneId` TEXT NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `type` TEXT NOT NULL, `tag` TEXT, `image` TEXT, `image16x9` TEXT, `pinProtected` INTEGER NOT NULL, `pinValidated` INTEGER NOT NULL, `landing` TEXT NOT NULL, `is_match_center` INTEGER NOT NULL, `not_in_menu` INTEGER NOT NULL, PRIMARY KEY(`areaId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps a single row, so re-running creation overwrites
        // the stored hash rather than adding one.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c541946633cb016c5bbe7c9d3edf6c74')")
      }

      public override fun dropAllTables(connection: androidx.sqlite.SQLiteConnection) {
        // Drops only content_area and leaves room_master_table in place.
        connection.execSQL("DROP TABLE IF EXISTS `content_area`")
      }

      public override fun onCreate(connection: androidx.sqlite.SQLiteConnection) {
      }

      public override fun onOpen(connection: androidx.sqlite.SQLiteConnection) {
        // Runs on each open so Room's invalidation tracking can report later writes to
        // content_area.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: androidx.sqlite.SQLiteConnection) {
        androidx.room.util.dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: androidx.sqlite.SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: androidx.sqlite.SQLiteConnection): h0_2 {
        // Expected columns keyed by name, mirroring the CREATE TABLE above: areaId alone has 1 as
        // its first argument, matching its PRIMARY KEY, and the last flag is false exactly for
        // uuid, tag, image and image16x9, the columns without NOT NULL.
        val _columnsContentArea: MutableMap<String, o9.b_2> = mutableMapOf()
        _columnsContentArea.put("areaId", o9.b_2(1, 1, "areaId", "TEXT", null, true))
        _columnsContentArea.put("uuid", o9.b_2(0, 1, "uuid", "TEXT", null, false))
        _columnsContentArea.put("promoZoneId", o9.b_2(0, 1, "promoZoneId", "TEXT", null,
            true))
        _columnsContentArea.put("name", o9.b_2(0, 1, "name", "TEXT", null, true))
        _columnsContentArea.put("order", o9.b_2(0, 1, "order", "INTEGER", null, true))
        _columnsContentArea.put("type", o9.b_2(0, 1, "type", "TEXT", null, true))
        _columnsContentArea.put("tag", o9.b_2(0, 1, "tag", "TEXT", null, false))
        _columnsContentArea.put("image", o9.b_2(0, 1, "image", "TEXT", null, false))
        _columnsContentArea.put("image16x9", o9.b_2(0, 1, "image16x9", "TEXT", null, false))
        _columnsContentArea.put("pinProtected", o9.b_2(0, 1, "pinProtected", "INTEGER",
            null, true))
        _columnsContentArea.put("pinValidated", o9.b_2(0, 1, "pinValidated", "INTEGER",
            null, true))
        _columnsContentArea.put("landing", o9.b_2(0, 1, "landing", "TEXT", null, true))
        _columnsContentArea.put("is_match_center", o9.b_2(0, 1, "is_match_center", "INTEGER",
            null, true))
        _columnsContentArea.put("not_in_menu", o9.b_2(0, 1, "not_in_menu", "INTEGER",
            null, true))
        // Foreign keys and indices are both empty for this table
        val _infoContentArea: TableInfo = TableInfo("content_area", _columnsContentArea,
            mutableSetOf(), mutableSetOf())
        // Reads the table as it actually exists on this connection for comparison.
        val _existingContentArea: TableInfo = androidx.room.util.TableInfo.read(connection, "content_area")
        // On any difference, such as a column in the entity but not on disk, the returned message
        // names ContentAreaEntity and prints both expected and found tables, with false; a match
        // returns null and true.
        if (!_infoContentArea.equals(_existingContentArea)) {
          return h0_2("content_area(com.brimetec.data.content.local.ContentAreaEntity).\n"
              + " Expected:\n" + _infoContentArea + "\n" + " Found:\n" + _existingContentArea,
              false)
        }
        return h0_2(null, true)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): k_2 {
    // No shadow tables or views exist, so content_area is the only tracked table.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return k_2(this, _shadowTablesMap, _viewTables, "content_area")
  }

  public override fun clearAllTables() {
    // Deletes rows from content_area only, the database's one table.
    super.performClear(false, "content_area")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Converter requirements are keyed by DAO; ContentAreaDao_Impl reports its own list.
    _typeConvertersMap.put(ContentAreaDao::class, ContentAreaDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out androidx.room.migration.AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out androidx.room.migration.AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out androidx.room.migration.AutoMigrationSpec>,
      androidx.room.migration.AutoMigrationSpec>): List<androidx.room.migration.Migration> {
    // Empty: no automatic migrations are defined between schema versions.
    val _autoMigrations: MutableList<androidx.room.migration.Migration> = mutableListOf()
    return _autoMigrations
  }

  override val dao: ContentAreaDao
    get() = _contentAreaDao.value
}
