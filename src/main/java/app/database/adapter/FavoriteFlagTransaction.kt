/*
 * Sets or clears the favorite flag of rows matched by uuid, in the table chosen by table, and
 * returns how many rows changed.
 */
package app.database.adapter

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

internal class FavoriteFlagTransaction(
    private val uuid: String,
    private val table: Int,
    private val isFavorite: Boolean,
) : (SQLiteConnection) -> Int {

    // Table 0 updates the asset table; any other value updates live channels.
    override fun invoke(_connection: SQLiteConnection): Int = when (table) {
        0 -> {
            val _sql = "UPDATE asset SET is_favorite =? WHERE uuid =?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                _stmt.bindLong(_argIndex, if (isFavorite) 1L else 0L)
                _argIndex = 2
                _stmt.bindText(_argIndex, uuid)
                // A single step runs the update, which yields no result rows.
                _stmt.step()
                // Reads the connection's change count right after step, so the count reflects only
                // this update; for example, it is 0 when no row has that uuid.
                getTotalChangedRows(_connection)
            }
        }
        else -> {
            val _sql = "UPDATE live_channel SET is_favorite =? WHERE uuid =?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                _stmt.bindLong(_argIndex, if (isFavorite) 1L else 0L)
                _argIndex = 2
                _stmt.bindText(_argIndex, uuid)
                _stmt.step()
                getTotalChangedRows(_connection)
            }
        }
    }
}
