/*
 * Single function object whose kind chooses between two jobs for the same three strings. Kind 0
 * writes them into a Bundle, and any other kind uses them as parameters of a delete on the
 * programs table. The caller must pass an argument matching the kind, or the cast throws.
 */
package app.payment3

import android.os.Bundle
import androidx.sqlite.SQLiteConnection

class ProgramsDeleteAction(
    private val title: String,
    private val description: String,
    private val balance: String,
    private val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                // Values are stored under the keys "title", "description" and "balance", which
                // readers of the bundle must use.
                val bundle = arg as Bundle
                bundle.putString("title", title)
                bundle.putString("description", description)
                bundle.putString("balance", balance)
                return Unit
            }
            else -> {
                // Here the three values are the asset id and the start time bounds.
                val connection = arg as SQLiteConnection
                val statement = connection.prepare(
                    "DELETE FROM programs WHERE asset_id = ? AND start_time >= ? AND start_time <= ?"
                )
                try {
                    statement.bindText(1, title)
                    statement.bindText(2, description)
                    statement.bindText(3, balance)
                    statement.step()
                    // Returns the number of rows the delete changed, for example 0 when nothing
                    // matched.
                    return androidx.room.util.getTotalChangedRows(connection)
                } finally {
                    // Runs even when binding or stepping throws, so the prepared statement is
                    // released on every path.
                    statement.close()
                }
            }
        }
    }
}
