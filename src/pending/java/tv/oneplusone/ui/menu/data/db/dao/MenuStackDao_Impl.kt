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
      // REPLACE means inserting an existing id overwrites that row instead of failing, so ids stay
      // unique.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `menu_stack_items` (`id`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: MenuStackItemEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
  }

  public override suspend fun getMenuStackItemsSync(): List<MenuStackItemEntity> {
    val _sql: String = "SELECT * FROM menu_stack_items"
    // Read-only connection (true) outside a transaction (false); every row maps to one entity, in
    // the order SQLite returns them.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Throws if the table lacks an id column, rather than reading a wrong index.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MutableList<MenuStackItemEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(MenuStackItemEntity(_stmt.getLong(_columnIndexOfId).toInt()))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteMenuStackItem(id: Int) {
    val _sql: String = "DELETE FROM menu_stack_items WHERE id = ?"
    // Writer connection inside its own transaction; deleting an absent id changes nothing and does
    // not throw.
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun popLastIfMoreThanOne() {
    // Runs the interface's default implementation inside a transaction.
    performInTransactionSuspending(__db) {
      // Calls the interface body, whose two DAO calls then join this transaction instead of
      // opening their own.
      super@MenuStackDao_Impl.popLastIfMoreThanOne()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
