/*
 * Implements the menu stack DAO by preparing SQL on connections obtained through
 * performSuspending. Reads pass isReadOnly true. Writes pass false and run inside a transaction.
 * Each prepared statement is closed in a finally block, so it is released even when a step throws.
 * Row mapping looks up each column index by name once, then builds a MenuStackItemEntity for each
 * stepped row. Inserts go through one reusable insert adapter built in init.
 */
package tv.oneplusone.ui.menu.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import app.menu.entity.MenuStackItemEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class MenuStackDao_Impl(
  __db: RoomDatabase,
) : MenuStackDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfMenuStackItemEntity: EntityInsertAdapter<MenuStackItemEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfMenuStackItemEntity = object : EntityInsertAdapter<MenuStackItemEntity>() {
      // An entity id of 0 is written as NULL rather than 0, and any other id is written unchanged.
      // OR REPLACE overwrites an existing row that has the same key.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `menu_stack_items` (`id`,`menuAreaId`,`contentAreaUuid`,`parentMenuAreaId`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MenuStackItemEntity) {
        // Placeholders are bound by 1-based position in the column order of the INSERT above.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.menuAreaId)
        statement.bindText(3, entity.contentAreaUuid)
        // parentMenuAreaId is the only nullable column, so null must be bound explicitly.
        val _tmpParentMenuAreaId: String? = entity.parentMenuAreaId
        if (_tmpParentMenuAreaId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpParentMenuAreaId)
        }
        statement.bindLong(5, entity.timestamp)
      }
    }
  }

  public override suspend fun getMenuStackItemsSync(): List<MenuStackItemEntity> {
    val _sql: String = "SELECT * FROM menu_stack_items"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // getColumnIndexOrThrow fails before any row is read if the result lacks a column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMenuAreaId: Int = getColumnIndexOrThrow(_stmt, "menuAreaId")
        val _columnIndexOfContentAreaUuid: Int = getColumnIndexOrThrow(_stmt, "contentAreaUuid")
        val _columnIndexOfParentMenuAreaId: Int = getColumnIndexOrThrow(_stmt, "parentMenuAreaId")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: MutableList<MenuStackItemEntity> = mutableListOf()
        while (_stmt.step()) {
          // id is read as Long and narrowed with toInt, which keeps only the low 32 bits. A NULL
          // parentMenuAreaId becomes Kotlin null.
          _result.add(MenuStackItemEntity(_stmt.getLong(_columnIndexOfId).toInt(), _stmt.getText(_columnIndexOfMenuAreaId), _stmt.getText(_columnIndexOfContentAreaUuid), if (_stmt.isNull(_columnIndexOfParentMenuAreaId)) null else _stmt.getText(_columnIndexOfParentMenuAreaId), _stmt.getLong(_columnIndexOfTimestamp)))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteMenuStackItem(id: Int) {
    val _sql: String = "DELETE FROM menu_stack_items WHERE id = ?"
    // A write with inTransaction true, so the delete runs in its own transaction.
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // An id that matches no row deletes nothing and raises no error.
        _stmt.bindLong(1, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getLastMenuItem(): MenuStackItemEntity? {
    val _sql: String = "SELECT * FROM menu_stack_items ORDER BY id DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMenuAreaId: Int = getColumnIndexOrThrow(_stmt, "menuAreaId")
        val _columnIndexOfContentAreaUuid: Int = getColumnIndexOrThrow(_stmt, "contentAreaUuid")
        val _columnIndexOfParentMenuAreaId: Int = getColumnIndexOrThrow(_stmt, "parentMenuAreaId")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        // LIMIT 1 means at most one step is needed. An empty table yields null.
        if (_stmt.step()) {
          MenuStackItemEntity(_stmt.getLong(_columnIndexOfId).toInt(), _stmt.getText(_columnIndexOfMenuAreaId), _stmt.getText(_columnIndexOfContentAreaUuid), if (_stmt.isNull(_columnIndexOfParentMenuAreaId)) null else _stmt.getText(_columnIndexOfParentMenuAreaId), _stmt.getLong(_columnIndexOfTimestamp))
        } else {
          null
        }
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insertMenuItem(item: MenuStackItemEntity) {
    // The adapter binds the entity and executes the INSERT OR REPLACE on this write connection.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfMenuStackItemEntity.insert(_connection, item)
    }
  }

  public override suspend fun clearMenuStack() {
    val _sql: String = "DELETE FROM menu_stack_items"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step executes the whole DELETE. Observers of the table are notified through the
        // invalidation tracker.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun popLastIfMoreThanOne() {
    // Runs the interface's default implementation inside a transaction.
    performInTransactionSuspending(__db) {
      // The DAO calls made from the default body run within this one transaction, so the list it
      // reads and the row it deletes come from the same state of the table.
      super@MenuStackDao_Impl.popLastIfMoreThanOne()
    }
  }

  public companion object {
    /**
     * Returns an empty list, which MenuDB_Impl registers as this DAO's converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
