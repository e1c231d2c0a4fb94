package tv.oneplusone.ui.menu.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.menu.entity.MenuStackItemEntity
import tv.oneplusone.ui.menu.data.db.dao.MenuStackDao

@Database(
    entities = [MenuStackItemEntity::class],
    version = 1,
)
/**
 * Room database holding only the menu stack table; changing the entity's columns requires bumping
 * version, since no migrations are supplied.
 */
abstract class MenuDB : RoomDatabase() {
    abstract fun menuStackDao(): MenuStackDao

    /** Sets up the invalidation tracker on the opened connection; called by the open delegate. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
