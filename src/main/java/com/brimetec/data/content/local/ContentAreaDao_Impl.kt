/*
 * Stores and reads content area rows in the SQLite table content_area through Room, mapping each
 * row to a ContentAreaEntity and back. Writes (insert, update, deleteOutdated, clear) block the
 * calling thread inside performBlocking, while reads are wrapped as RxJava Single or Flowable. The
 * insert and update adapters are built once in init. They bind the fourteen entity fields to
 * parameters in the same column order that every read method decodes by column name. Both
 * directions pass landing status through the private enum/string converters below. observeAreas
 * re-runs its query whenever content_area changes, so writes made here reach its subscribers.
 */
package com.brimetec.data.content.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import androidx.room.coroutines.createFlow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.getColumnIndexOrThrow
import com.ixdezo.android.domain.model.content.LandingPageStatus
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx2.asObservable

/**
 * Holds only the database handle and the two statement adapters, all assigned once in init and
 * never reassigned. Every call prepares and closes its own statement on a connection Room lends
 * it, so no query state is shared between calls.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class ContentAreaDao_Impl(
  __db: RoomDatabase,
) : ContentAreaDao {
  private val __db: RoomDatabase

  /**
   * Inserts with OR IGNORE, so an entity whose areaId already exists leaves the stored row
   * untouched instead of replacing it; changed rows have to go through update.
   */
  private val __insertAdapterOfContentAreaEntity: EntityInsertAdapter<ContentAreaEntity>

  /**
   * Updates the row matched by areaId; OR ABORT makes a constraint violation fail the statement
   * with an exception rather than skipping it.
   */
  private val __updateAdapterOfContentAreaEntity: EntityDeleteOrUpdateAdapter<ContentAreaEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfContentAreaEntity = object : EntityInsertAdapter<ContentAreaEntity>() {
      // The column list order fixes the parameter indexes, and bind below must put each field at
      // the same position. For example, `order` is the fifth column and so is parameter 5.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `content_area` (`areaId`,`uuid`,`promoZoneId`,`name`,`order`,`type`,`tag`,`image`,`image16x9`,`pinProtected`,`pinValidated`,`landing`,`is_match_center`,`not_in_menu`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Nullable fields (uuid, tag, image, image16x9) are bound as SQL NULL when absent, booleans
      // as 1 or 0, and landing status as its enum name. A row written here therefore decodes back
      // to the same values in the read methods.
      protected override fun bind(statement: SQLiteStatement, entity: ContentAreaEntity) {
        statement.bindText(1, entity.areaId)
        val _tmpUuid: String? = entity.uuid
        if (_tmpUuid == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpUuid)
        }
        statement.bindText(3, entity.promoZoneId)
        // The label property is stored in the column named `name`.
        statement.bindText(4, entity.label)
        // order is widened to Long for binding and narrowed back with toInt when read.
        statement.bindLong(5, entity.order.toLong())
        statement.bindText(6, entity.type)
        val _tmpTag: String? = entity.tag
        if (_tmpTag == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpTag)
        }
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpImage)
        }
        val _tmpImage16x9: String? = entity.image16x9
        if (_tmpImage16x9 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpImage16x9)
        }
        // For example, pinProtected = true is stored as 1; the reads treat any nonzero value as
        // true.
        val _tmp: Int = if (entity.pinProtected) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        val _tmp_1: Int = if (entity.pinValidated) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        // Stored as text, e.g. LandingPageStatus.NON_LANDING becomes "NON_LANDING". Renaming an
        // enum constant would make existing rows fail to decode in stringToEnum.
        statement.bindText(12, __LandingPageStatus_enumToString(entity.landingStatus))
        val _tmp_2: Int = if (entity.isPeltaVio) 1 else 0
        statement.bindLong(13, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.notInMenu) 1 else 0
        statement.bindLong(14, _tmp_3.toLong())
      }
    }
    this.__updateAdapterOfContentAreaEntity = object : EntityDeleteOrUpdateAdapter<ContentAreaEntity>() {
      // Parameters 1 to 14 set every column, including areaId itself, and parameter 15 selects the
      // row to change.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `content_area` SET `areaId` = ?,`uuid` = ?,`promoZoneId` = ?,`name` = ?,`order` = ?,`type` = ?,`tag` = ?,`image` = ?,`image16x9` = ?,`pinProtected` = ?,`pinValidated` = ?,`landing` = ?,`is_match_center` = ?,`not_in_menu` = ? WHERE `areaId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ContentAreaEntity) {
        statement.bindText(1, entity.areaId)
        val _tmpUuid: String? = entity.uuid
        if (_tmpUuid == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpUuid)
        }
        statement.bindText(3, entity.promoZoneId)
        statement.bindText(4, entity.label)
        statement.bindLong(5, entity.order.toLong())
        statement.bindText(6, entity.type)
        val _tmpTag: String? = entity.tag
        if (_tmpTag == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpTag)
        }
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpImage)
        }
        val _tmpImage16x9: String? = entity.image16x9
        if (_tmpImage16x9 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpImage16x9)
        }
        val _tmp: Int = if (entity.pinProtected) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        val _tmp_1: Int = if (entity.pinValidated) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        statement.bindText(12, __LandingPageStatus_enumToString(entity.landingStatus))
        val _tmp_2: Int = if (entity.isPeltaVio) 1 else 0
        statement.bindLong(13, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.notInMenu) 1 else 0
        statement.bindLong(14, _tmp_3.toLong())
        // The WHERE key is the same areaId bound as parameter 1, so an update never changes a
        // row's key. An entity whose areaId is not stored matches no row and changes nothing.
        statement.bindText(15, entity.areaId)
      }
    }
  }

  /**
   * Returns one row id per entity, in list order. The whole list is written in one transaction, so
   * an exception partway through leaves none of it stored.
   */
  public override fun insert(entity: List<ContentAreaEntity>): List<Long> = performBlocking(__db, false, true) {
      _connection ->
    __insertAdapterOfContentAreaEntity.insertAndReturnIdsList(_connection, entity)
  }

  /**
   * Applies each entity's UPDATE in one transaction and returns the total rows changed. Entities
   * with no stored areaId add 0, so a result below entity.size means some areas were missing; e.g.
   * three entities with one unknown id give 2.
   */
  public override fun update(entity: List<ContentAreaEntity>): Int = performBlocking(__db, false, true) {
      _connection ->
    var _result: Int = 0
    _result +=__updateAdapterOfContentAreaEntity.handleMultiple(_connection, entity)
    _result
  }

  /**
   * Removes rows of one type whose areaId is absent from newIds, leaving other types alone. The
   * statement is built per call with one placeholder per id. For example, newIds ["a","b"] and
   * type "x" give "...areaId NOT IN (?,?) AND type =?", with a and b bound at 1 and 2 and x at 3.
   */
  public override fun deleteOutdated(newIds: List<String>, type: String): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM content_area WHERE areaId NOT IN (")
    val _inputSize: Int = newIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append(" AND type =")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in newIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // The type parameter always follows the id placeholders, at index size + 1, whatever the
        // loop left in _argIndex.
        _argIndex = 1 + _inputSize
        _stmt.bindText(_argIndex, type)
        _stmt.step()
        // Returns how many rows this DELETE removed, e.g. 0 when every stored id of that type is
        // still listed.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads at most one row, since areaId is the primary key and only the first step is consumed.
   * When no row matches, the block yields null and Room's Rx wrapper emits an
   * EmptyResultSetException error instead of a value.
   */
  public override fun getAreaById(areaId: String): Single<ContentAreaEntity> {
    val _sql: String = "SELECT * FROM content_area WHERE areaId =?"
    return RxRoom.createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, areaId)
        // Column positions are looked up by name before the first step, so the SELECT * column
        // order does not matter. A column missing from the table makes getColumnIndexOrThrow throw
        // and the Single fail.
        val _columnIndexOfAreaId: Int = getColumnIndexOrThrow(_stmt, "areaId")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfPromoZoneId: Int = getColumnIndexOrThrow(_stmt, "promoZoneId")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfImage16x9: Int = getColumnIndexOrThrow(_stmt, "image16x9")
        val _columnIndexOfPinProtected: Int = getColumnIndexOrThrow(_stmt, "pinProtected")
        val _columnIndexOfPinValidated: Int = getColumnIndexOrThrow(_stmt, "pinValidated")
        val _columnIndexOfLandingStatus: Int = getColumnIndexOrThrow(_stmt, "landing")
        val _columnIndexOfIsPeltaVio: Int = getColumnIndexOrThrow(_stmt, "is_match_center")
        val _columnIndexOfNotInMenu: Int = getColumnIndexOrThrow(_stmt, "not_in_menu")
        var _result: ContentAreaEntity? = null
        if (_stmt.step()) {
          val _tmpAreaId: String
          _tmpAreaId = _stmt.getText(_columnIndexOfAreaId)
          val _tmpUuid: String?
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          }
          val _tmpPromoZoneId: String
          _tmpPromoZoneId = _stmt.getText(_columnIndexOfPromoZoneId)
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTag: String?
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag)
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpImage16x9: String?
          if (_stmt.isNull(_columnIndexOfImage16x9)) {
            _tmpImage16x9 = null
          } else {
            _tmpImage16x9 = _stmt.getText(_columnIndexOfImage16x9)
          }
          val _tmpPinProtected: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfPinProtected).toInt()
          // Any nonzero stored value reads as true, so 1 and 2 both give pinProtected = true.
          _tmpPinProtected = _tmp != 0
          val _tmpPinValidated: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPinValidated).toInt()
          _tmpPinValidated = _tmp_1 != 0
          val _tmpLandingStatus: LandingPageStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfLandingStatus)
          // Text outside the three enum names, e.g. "landing" in lower case, throws
          // IllegalArgumentException and fails the whole read.
          _tmpLandingStatus = __LandingPageStatus_stringToEnum(_tmp_2)
          val _tmpIsPeltaVio: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsPeltaVio).toInt()
          _tmpIsPeltaVio = _tmp_3 != 0
          val _tmpNotInMenu: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfNotInMenu).toInt()
          _tmpNotInMenu = _tmp_4 != 0
          _result = ContentAreaEntity(_tmpAreaId,_tmpUuid,_tmpPromoZoneId,_tmpLabel,_tmpOrder,_tmpType,_tmpTag,_tmpImage,_tmpImage16x9,_tmpPinProtected,_tmpPinValidated,_tmpLandingStatus,_tmpIsPeltaVio,_tmpNotInMenu)
        }
        // Still null here when no row matched.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the full table sorted by `order`, then emits again each time content_area is written
   * through this database.
   */
  public override fun observeAreas(): Flowable<List<ContentAreaEntity>> {
    val _sql: String = "SELECT * FROM content_area ORDER BY `order`"
    val database: RoomDatabase = __db
    // Only writes to the tables listed here trigger a re-run of the query.
    val tableNames: Array<String> = arrayOf("content_area")
    val queryFlow = createFlow<List<ContentAreaEntity>>(database, false, tableNames) {
        _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfAreaId: Int = getColumnIndexOrThrow(_stmt, "areaId")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfPromoZoneId: Int = getColumnIndexOrThrow(_stmt, "promoZoneId")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfImage16x9: Int = getColumnIndexOrThrow(_stmt, "image16x9")
        val _columnIndexOfPinProtected: Int = getColumnIndexOrThrow(_stmt, "pinProtected")
        val _columnIndexOfPinValidated: Int = getColumnIndexOrThrow(_stmt, "pinValidated")
        val _columnIndexOfLandingStatus: Int = getColumnIndexOrThrow(_stmt, "landing")
        val _columnIndexOfIsPeltaVio: Int = getColumnIndexOrThrow(_stmt, "is_match_center")
        val _columnIndexOfNotInMenu: Int = getColumnIndexOrThrow(_stmt, "not_in_menu")
        // An empty table yields an empty list, which is still emitted.
        val _result: MutableList<ContentAreaEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ContentAreaEntity
          val _tmpAreaId: String
          _tmpAreaId = _stmt.getText(_columnIndexOfAreaId)
          val _tmpUuid: String?
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          }
          val _tmpPromoZoneId: String
          _tmpPromoZoneId = _stmt.getText(_columnIndexOfPromoZoneId)
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTag: String?
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag)
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpImage16x9: String?
          if (_stmt.isNull(_columnIndexOfImage16x9)) {
            _tmpImage16x9 = null
          } else {
            _tmpImage16x9 = _stmt.getText(_columnIndexOfImage16x9)
          }
          val _tmpPinProtected: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfPinProtected).toInt()
          _tmpPinProtected = _tmp != 0
          val _tmpPinValidated: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPinValidated).toInt()
          _tmpPinValidated = _tmp_1 != 0
          val _tmpLandingStatus: LandingPageStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfLandingStatus)
          _tmpLandingStatus = __LandingPageStatus_stringToEnum(_tmp_2)
          val _tmpIsPeltaVio: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsPeltaVio).toInt()
          _tmpIsPeltaVio = _tmp_3 != 0
          val _tmpNotInMenu: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfNotInMenu).toInt()
          _tmpNotInMenu = _tmp_4 != 0
          _item = ContentAreaEntity(_tmpAreaId,_tmpUuid,_tmpPromoZoneId,_tmpLabel,_tmpOrder,_tmpType,_tmpTag,_tmpImage,_tmpImage16x9,_tmpPinProtected,_tmpPinValidated,_tmpLandingStatus,_tmpIsPeltaVio,_tmpNotInMenu)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Flow items are collected on the database's query context, and filterNotNull drops null
    // emissions. LATEST backpressure keeps only the newest list for a subscriber that falls
    // behind, so intermediate snapshots may be skipped.
    val queryContext = database.getQueryContext()
    return queryFlow.filterNotNull().asObservable(queryContext).toFlowable(BackpressureStrategy.LATEST)
  }

  /**
   * One-shot snapshot using the same query and row mapping as observeAreas. An empty table
   * succeeds with an empty list, unlike getAreaById, which fails when no row matches.
   */
  public override fun getAll(): Single<List<ContentAreaEntity>> {
    val _sql: String = "SELECT * FROM content_area ORDER BY `order`"
    return RxRoom.createSingle(__db, true, false) {
        _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfAreaId: Int = getColumnIndexOrThrow(_stmt, "areaId")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfPromoZoneId: Int = getColumnIndexOrThrow(_stmt, "promoZoneId")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfImage16x9: Int = getColumnIndexOrThrow(_stmt, "image16x9")
        val _columnIndexOfPinProtected: Int = getColumnIndexOrThrow(_stmt, "pinProtected")
        val _columnIndexOfPinValidated: Int = getColumnIndexOrThrow(_stmt, "pinValidated")
        val _columnIndexOfLandingStatus: Int = getColumnIndexOrThrow(_stmt, "landing")
        val _columnIndexOfIsPeltaVio: Int = getColumnIndexOrThrow(_stmt, "is_match_center")
        val _columnIndexOfNotInMenu: Int = getColumnIndexOrThrow(_stmt, "not_in_menu")
        val _result: MutableList<ContentAreaEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ContentAreaEntity
          val _tmpAreaId: String
          _tmpAreaId = _stmt.getText(_columnIndexOfAreaId)
          val _tmpUuid: String?
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          }
          val _tmpPromoZoneId: String
          _tmpPromoZoneId = _stmt.getText(_columnIndexOfPromoZoneId)
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTag: String?
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag)
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpImage16x9: String?
          if (_stmt.isNull(_columnIndexOfImage16x9)) {
            _tmpImage16x9 = null
          } else {
            _tmpImage16x9 = _stmt.getText(_columnIndexOfImage16x9)
          }
          val _tmpPinProtected: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfPinProtected).toInt()
          _tmpPinProtected = _tmp != 0
          val _tmpPinValidated: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPinValidated).toInt()
          _tmpPinValidated = _tmp_1 != 0
          val _tmpLandingStatus: LandingPageStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfLandingStatus)
          _tmpLandingStatus = __LandingPageStatus_stringToEnum(_tmp_2)
          val _tmpIsPeltaVio: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsPeltaVio).toInt()
          _tmpIsPeltaVio = _tmp_3 != 0
          val _tmpNotInMenu: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfNotInMenu).toInt()
          _tmpNotInMenu = _tmp_4 != 0
          _item = ContentAreaEntity(_tmpAreaId,_tmpUuid,_tmpPromoZoneId,_tmpLabel,_tmpOrder,_tmpType,_tmpTag,_tmpImage,_tmpImage16x9,_tmpPinProtected,_tmpPinValidated,_tmpLandingStatus,_tmpIsPeltaVio,_tmpNotInMenu)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the type of every row with no DISTINCT or ORDER BY, so a type repeats once per row
   * that has it, in no guaranteed order.
   */
  public override fun getTypes(): Single<List<String>> {
    val _sql: String = "SELECT type FROM content_area"
    return RxRoom.createSingle(__db, true, false) {
        _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // Index 0 is the only column this query selects.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row in one transaction and reports no count; observeAreas subscribers then
   * receive an empty list.
   */
  public override fun clear() {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM content_area"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The exhaustive when turns a new LandingPageStatus constant into a compile error here until it
   * is given a stored name.
   */
  private fun __LandingPageStatus_enumToString(_value: LandingPageStatus): String = when (_value) {
    LandingPageStatus.UNKNOWN -> "UNKNOWN"
    LandingPageStatus.LANDING -> "LANDING"
    LandingPageStatus.NON_LANDING -> "NON_LANDING"
  }

  /**
   * Exact, case-sensitive inverse of the function above; any other text throws, with the offending
   * value in the message.
   */
  private fun __LandingPageStatus_stringToEnum(_value: String): LandingPageStatus = when (_value) {
    "UNKNOWN" -> LandingPageStatus.UNKNOWN
    "LANDING" -> LandingPageStatus.LANDING
    "NON_LANDING" -> LandingPageStatus.NON_LANDING
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * No external type converters are needed, because landing status is converted by the private
   * functions above.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
