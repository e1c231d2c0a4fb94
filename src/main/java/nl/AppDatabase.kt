package nl

import androidx.room.RoomDatabase

/** The application's database that log-out empties: the Room database it is given. */
class AppDatabase(val database: RoomDatabase) {

    /** Deletes every row of every table; call it off the main thread, as Room requires. */
    fun clearAllTables() {
        database.clearAllTables()
    }
}
