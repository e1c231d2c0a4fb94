// Stands in for Room's DBUtil under its minified name (a dropFtsSyncTriggers, c performBlocking).
package androidx.room.util

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

object a_2 {
    @JvmStatic
    fun a(connection: SQLiteConnection) = dropFtsSyncTriggers(connection)

    @JvmStatic
    fun <R> c(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performBlocking(db, isReadOnly, inTransaction, block)
}
