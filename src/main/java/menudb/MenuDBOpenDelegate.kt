/*
 * Room open delegate for the menu database. It creates the menu_stack_items table and the
 * room_master_table identity row. When Room validates the schema, it checks that the table has
 * exactly the expected five columns. Once a connection opens, it hooks up the database's
 * invalidation tracker. Room calls these hooks itself, using the version and identity hash given
 * to the base class.
 */
package menudb

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import tv.oneplusone.ui.menu.data.db.MenuDB

/**
 * Creates, checks and opens the menu stack schema of [MenuDB]: one table, menu_stack_items, whose
 * columns follow MenuStackItemEntity.
 */
class MenuDBOpenDelegate(private val db: MenuDB) :
    RoomOpenDelegate(VERSION, IDENTITY_HASH, IDENTITY_HASH) {

    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(CREATE_MENU_STACK_ITEMS)
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 holds the identity hash, which Room compares with IDENTITY_HASH when it opens an
        // existing file.
        val statement = connection.prepare("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)")
        try {
            statement.bindText(1, IDENTITY_HASH)
            statement.step()
        } finally {
            statement.close()
        }
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `menu_stack_items`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Registers this connection with the database's invalidation tracker, so table changes
        // reach its observers.
        db.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes Room's full-text search sync triggers before a migration runs.
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // id is the only primary key column (position 1), and only parentMenuAreaId may be null,
        // matching CREATE_MENU_STACK_ITEMS.
        val columns = mutableMapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
            "menuAreaId" to TableInfo.Column("menuAreaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "contentAreaUuid" to TableInfo.Column("contentAreaUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "parentMenuAreaId" to TableInfo.Column("parentMenuAreaId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "timestamp" to TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
        )
        val expected = TableInfo("menu_stack_items", columns, mutableSetOf(), mutableSetOf())
        val existing = TableInfo.read(connection, "menu_stack_items")
        // Any difference in columns, foreign keys or indices fails validation; the message shows
        // both the expected and the found schema.
        if (expected != existing) {
            return ValidationResult(
                false,
                "menu_stack_items(app.menu.entity.MenuStackItemEntity).\n Expected:\n$expected\n Found:\n$existing"
            )
        }
        return ValidationResult(true, null)
    }

    private companion object {
        const val VERSION = 1
        const val CREATE_MENU_STACK_ITEMS =
            "CREATE TABLE IF NOT EXISTS `menu_stack_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `menuAreaId` TEXT NOT NULL, `contentAreaUuid` TEXT NOT NULL, `parentMenuAreaId` TEXT, `timestamp` INTEGER NOT NULL)"

        /** MD5 of the table statement, so a changed schema gets a new identity. */
        const val IDENTITY_HASH = "73bb2bc27cbb09e7169f81581df02388"
    }
}
