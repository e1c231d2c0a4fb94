/*
 * Implements SearchHistoryDao on Room's connection-level API for the search_history table. Each
 * method prepares its SQL on a connection, binds arguments by 1-based position, steps the
 * statement and closes it through use. Writes run via performBlocking as non-read-only
 * transactions, and one-shot reads run as read-only without a transaction; both block the caller
 * until done. The two observeHistory overloads instead hand the same query to the invalidation
 * tracker, which re-runs it when search_history changes. Rows become SearchHistoryEntity through
 * column positions looked up by name, with purchased kept as an integer.
 */
package com.brimetec.data.search.local

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.ixdezo.android.domain.model.search.SearchHistoryEntity
import kotlin.reflect.KClass

/**
 * Keeps the database and a single insert adapter for its whole life. Connections and statements
 * are taken and released inside each call, so nothing is held between calls.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "NAME_SHADOWING", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER")
public class SearchHistoryDao_Impl(
  __db: RoomDatabase
) : SearchHistoryDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insert. The column list in its SQL and the bind indices
   * 1 to 8 must stay in the same order.
   */
  private val __insertAdapterOfSearchHistoryEntity: EntityInsertAdapter<SearchHistoryEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSearchHistoryEntity = object : EntityInsertAdapter<SearchHistoryEntity>() {
      // OR ABORT mirrors the DAO's OnConflictStrategy.ABORT: a constraint conflict stops the
      // statement and throws, leaving the table as it was.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `search_history` (`uuid`,`user_id`,`name`,`purchased`,`type`,`provider`,`image`,`adding_time`) VALUES (?,?,?,?,?,?,?,?)"

      // Each index must match a placeholder in createQuery. Swapping two text binds would store
      // values in the wrong columns with no error.
      protected override fun bind(statement: SQLiteStatement, entity: SearchHistoryEntity) {
        statement.bindText(1, entity.uuid)
        statement.bindText(2, entity.userId)
        statement.bindText(3, entity.name)
        // SQLite has no boolean type, so purchased is written as 1 or 0. The readers turn any
        // non-zero value back into true.
        val _tmp: Int = if (entity.purchased) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindText(5, entity.type)
        statement.bindText(6, entity.provider)
        statement.bindText(7, entity.imageUrl)
        statement.bindLong(8, entity.timeAdded)
      }
    }
  }

  /**
   * Returns the new row's rowid. Under ABORT a conflict throws instead of returning.
   */
  public override fun insert(entity: SearchHistoryEntity): Long = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfSearchHistoryEntity.insertAndReturnId(_connection, entity)
  }

  public override fun updateTimestamp(
    newTimestamp: Long,
    uuid: String,
    userId: String,
  ): Int = performBlocking(__db, false, true) db@ { _connection ->
    val _sql: String = "UPDATE search_history SET adding_time =? WHERE uuid = ? AND user_id = ? "
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, newTimestamp)
      _argIndex = 2
      _stmt.bindText(_argIndex, uuid)
      _argIndex = 3
      _stmt.bindText(_argIndex, userId)
      // step executes the UPDATE. The count then comes from the connection's changes for that
      // statement, so 0 means no row matched both uuid and userId.
      _stmt.step()
      return@db getTotalChangedRows(_connection)
    }
  }

  public override fun getHistory(userId: String, limit: Int): List<SearchHistoryEntity> {
    val _sql: String = "SELECT * from search_history WHERE user_id IS ? ORDER BY adding_time DESC LIMIT ?"
    return performBlocking(__db, true, false) db@ { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // user_id IS ? acts like = here because userId is a non-null String, so these reads select
        // the same rows that getCount counts.
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        // For example, limit 5 with 8 stored rows returns the 5 with the largest adding_time. A
        // negative limit sets no bound in SQLite.
        _stmt.bindLong(_argIndex, limit.toLong())
        // Positions are resolved by name once, before the loop. A missing column throws rather
        // than reading the wrong index.
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPurchased: Int = getColumnIndexOrThrow(_stmt, "purchased")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfProvider: Int = getColumnIndexOrThrow(_stmt, "provider")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfTimeAdded: Int = getColumnIndexOrThrow(_stmt, "adding_time")
        val _result: MutableList<SearchHistoryEntity> = mutableListOf()
        // Each step moves to the next row and returns false after the last, so a user without
        // history gets an empty list.
        while (_stmt.step()) {
          val _item: SearchHistoryEntity
          val _tmpUuid: String
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPurchased: Boolean
          val _tmp: Int
          // Read as a long and narrowed; only zero versus non-zero decides the flag.
          _tmp = _stmt.getLong(_columnIndexOfPurchased).toInt()
          _tmpPurchased = _tmp != 0
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpProvider: String
          _tmpProvider = _stmt.getText(_columnIndexOfProvider)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpTimeAdded: Long
          _tmpTimeAdded = _stmt.getLong(_columnIndexOfTimeAdded)
          _item = SearchHistoryEntity(_tmpUuid,_tmpUserId,_tmpName,_tmpPurchased,_tmpType,_tmpProvider,_tmpImageUrl,_tmpTimeAdded)
          _result.add(_item)
        }
        // The list is the block's value. use has closed the statement by the time performBlocking
        // returns it.
        _result
      }
    }
  }

  /**
   * Same mapping as the limited overload, but without LIMIT every row of the user is loaded into
   * memory at once.
   */
  public override fun getHistory(userId: String): List<SearchHistoryEntity> {
    val _sql: String = "SELECT * from search_history WHERE user_id IS ? ORDER BY adding_time DESC"
    return performBlocking(__db, true, false) db@ { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPurchased: Int = getColumnIndexOrThrow(_stmt, "purchased")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfProvider: Int = getColumnIndexOrThrow(_stmt, "provider")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfTimeAdded: Int = getColumnIndexOrThrow(_stmt, "adding_time")
        val _result: MutableList<SearchHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SearchHistoryEntity
          val _tmpUuid: String
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPurchased: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfPurchased).toInt()
          _tmpPurchased = _tmp != 0
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpProvider: String
          _tmpProvider = _stmt.getText(_columnIndexOfProvider)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpTimeAdded: Long
          _tmpTimeAdded = _stmt.getLong(_columnIndexOfTimeAdded)
          _item = SearchHistoryEntity(_tmpUuid,_tmpUserId,_tmpName,_tmpPurchased,_tmpType,_tmpProvider,_tmpImageUrl,_tmpTimeAdded)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * No query runs on this call. The LiveData runs it when observed and again after each
   * invalidation, without a transaction as the false argument says.
   */
  public override fun observeHistory(userId: String, limit: Int): LiveData<List<SearchHistoryEntity>> {
    val _sql: String = "SELECT * from search_history WHERE user_id IS ? ORDER BY adding_time DESC LIMIT ?"
    // Tracking is by table, not by row, so a write to another user's entries also re-runs this
    // query and emits a new list.
    return __db.invalidationTracker.createLiveData(arrayOf("search_history"), false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // userId and limit are captured by the lambda, so every re-run uses the values given here.
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPurchased: Int = getColumnIndexOrThrow(_stmt, "purchased")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfProvider: Int = getColumnIndexOrThrow(_stmt, "provider")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfTimeAdded: Int = getColumnIndexOrThrow(_stmt, "adding_time")
        val _result: MutableList<SearchHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SearchHistoryEntity
          val _tmpUuid: String
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPurchased: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfPurchased).toInt()
          _tmpPurchased = _tmp != 0
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpProvider: String
          _tmpProvider = _stmt.getText(_columnIndexOfProvider)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpTimeAdded: Long
          _tmpTimeAdded = _stmt.getLong(_columnIndexOfTimeAdded)
          _item = SearchHistoryEntity(_tmpUuid,_tmpUserId,_tmpName,_tmpPurchased,_tmpType,_tmpProvider,_tmpImageUrl,_tmpTimeAdded)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Unbounded observer; each invalidation reloads the user's entire history.
   */
  public override fun observeHistory(userId: String): LiveData<List<SearchHistoryEntity>> {
    val _sql: String = "SELECT * from search_history WHERE user_id IS ? ORDER BY adding_time DESC"
    return __db.invalidationTracker.createLiveData(arrayOf("search_history"), false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPurchased: Int = getColumnIndexOrThrow(_stmt, "purchased")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfProvider: Int = getColumnIndexOrThrow(_stmt, "provider")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfTimeAdded: Int = getColumnIndexOrThrow(_stmt, "adding_time")
        val _result: MutableList<SearchHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SearchHistoryEntity
          val _tmpUuid: String
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPurchased: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfPurchased).toInt()
          _tmpPurchased = _tmp != 0
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpProvider: String
          _tmpProvider = _stmt.getText(_columnIndexOfProvider)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpTimeAdded: Long
          _tmpTimeAdded = _stmt.getLong(_columnIndexOfTimeAdded)
          _item = SearchHistoryEntity(_tmpUuid,_tmpUserId,_tmpName,_tmpPurchased,_tmpType,_tmpProvider,_tmpImageUrl,_tmpTimeAdded)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Uses = where the readers use IS; with a non-null userId both match the same rows. COUNT(uuid)
   * counts rows whose uuid is not null.
   */
  public override fun getCount(userId: String): Int {
    val _sql: String = "SELECT COUNT(uuid) FROM search_history WHERE user_id =?"
    return performBlocking(__db, true, false) db@ { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _result: Int
        // An aggregate always yields one row, so the first branch returns 0 for a user with no
        // entries. The else branch covers a statement that gives no row.
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      }
    }
  }

  /**
   * The cutoff is inclusive and applies to all users. For example, cutoff 1000 deletes rows at 999
   * and 1000 but keeps 1001.
   */
  public override fun deleteOutdated(currentTime: Long): Int {
    val _sql: String = "DELETE FROM search_history WHERE adding_time <= ?"
    return performBlocking(__db, false, true) db@ { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, currentTime)
        _stmt.step()
        // Reports how many rows the DELETE removed.
        return@db getTotalChangedRows(_connection)
      }
    }
  }

  public companion object {
    /**
     * Returns no converters because the entity's columns are stored only as text and integers.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
