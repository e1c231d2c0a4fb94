/*
 * Backs the menu database with a single table, menu_stack_items, by supplying Room with an open
 * delegate, an invalidation tracker and a lazily built DAO. The tracker, the clear operation and
 * the DAO all refer to that one table. No shadow tables, views, type converters or auto-migrations
 * are registered, so the empty collections returned below are this database's complete
 * configuration.
 */
package tv.oneplusone.ui.menu.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import menudb.MenuDBOpenDelegate
import tv.oneplusone.ui.menu.data.db.dao.MenuStackDao
import tv.oneplusone.ui.menu.data.db.dao.MenuStackDao_Impl

@Suppress("UNCHECKED_CAST")
public
class MenuDB_Impl public constructor(
) : MenuDB() {
  private val menuStackDaoLazy: Lazy<MenuStackDao>

  init {
    // The DAO is built on the first menuStackDao() call and reused afterwards. Kotlin's default
    // lazy is synchronized, so concurrent first calls still share one instance.
    menuStackDaoLazy = lazy {
      MenuStackDao_Impl(this)
    }
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    return MenuDBOpenDelegate(this)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf<String, MutableSet<String>>()
    // Only menu_stack_items is tracked, so observers are told about writes to that table alone.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "menu_stack_items")
  }

  public override fun clearAllTables() {
    // Empties the only table the database has.
    super.performClear(false, "menu_stack_items")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf<KClass<out Any>, List<KClass<out Any>>>()
    // The DAO's converter list is empty, so this map holds a single key with no converter classes.
    _typeConvertersMap.put(MenuStackDao::class, MenuStackDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
    return _autoMigrations
  }

  public override fun menuStackDao(): MenuStackDao = menuStackDaoLazy.value
}
