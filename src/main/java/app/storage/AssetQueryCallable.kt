package app.storage

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

/**
 * Writes one asset's reaction flag in the asset table and returns how many rows changed: kind 2
 * clears the dislike, 3 clears the like, 4 sets the like and 5 sets the dislike.
 */
class AssetQueryCallable(
    private val assetId: String,
    private val kind: Int,
) : (SQLiteConnection) -> Int {

    override fun invoke(connection: SQLiteConnection): Int {
        val sql = when (kind) {
            2, 5 -> "UPDATE asset SET is_disliked = ? WHERE uuid = ?"
            else -> "UPDATE asset SET is_liked = ? WHERE uuid = ?"
        }
        val value = if (kind == 4 || kind == 5) 1L else 0L
        return connection.prepare(sql).use { statement ->
            statement.bindLong(1, value)
            statement.bindText(2, assetId)
            statement.step()
            getTotalChangedRows(connection)
        }
    }
}
