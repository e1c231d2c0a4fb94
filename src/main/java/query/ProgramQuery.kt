/*
 * invoke prepares one statement, binds the channel id and resolves each column's index by name
 * once. It then steps through the rows, turning each into a Program. Nullable text columns are
 * checked with isNull before reading. The id and play type pass through the holder's converters.
 * The statement is closed in finally, whether the read returns or throws.
 */
package query

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.database.adapter.LiveEpgDaoHolder
import com.ixdezo.android.domain.model.live.epg.Program

/**
 * Reads every stored program of one channel from the `programs` table, ordered by start time; the
 * columns are those ProgramInsertAdapter writes, and the id and play type go back through the
 * holder's converters. LiveRepository.getProgramsForChannel runs it on a read-only connection.
 */
class ProgramQuery(
    private val channelId: String,
    private val holder: LiveEpgDaoHolder,
) : (SQLiteConnection) -> List<Program> {

    override fun invoke(connection: SQLiteConnection): List<Program> {
        // The single ? placeholder is bound at index 1, since SQLite bind indexes start at 1.
        val statement = connection.prepare("SELECT * FROM programs WHERE asset_id = ? ORDER BY start_time")
        try {
            statement.bindText(1, channelId)
            // Looking indexes up by name keeps the row loop independent of the table's column
            // order; a missing column throws here, before any row is read.
            val idIdx = getColumnIndexOrThrow(statement, "id")
            val assetIdIdx = getColumnIndexOrThrow(statement, "asset_id")
            val startTimeIdx = getColumnIndexOrThrow(statement, "start_time")
            val finishTimeIdx = getColumnIndexOrThrow(statement, "finish_time")
            val durationIdx = getColumnIndexOrThrow(statement, "duration")
            val titleIdx = getColumnIndexOrThrow(statement, "title")
            val descIdx = getColumnIndexOrThrow(statement, "desc")
            val selectedIdx = getColumnIndexOrThrow(statement, "selected")
            val instantPlayIdx = getColumnIndexOrThrow(statement, "instantPlay")
            val needStartOverIdx = getColumnIndexOrThrow(statement, "needStartOver")
            val epgIdIdx = getColumnIndexOrThrow(statement, "epg_id")
            val isFirstIdx = getColumnIndexOrThrow(statement, "is_first")
            val playTypeIdx = getColumnIndexOrThrow(statement, "play_type")
            val result = ArrayList<Program>()
            // step returns false after the last row, so a channel with no programs yields an empty
            // list.
            while (statement.step()) {
                // duration is read as a Long and narrowed with toInt, which keeps only the low 32
                // bits of larger values.
                result.add(
                    Program(
                        holder.uniqueIdTypeConverter.toType(statement.getText(idIdx)),
                        if (statement.isNull(assetIdIdx)) null else statement.getText(assetIdIdx),
                        statement.getLong(startTimeIdx),
                        statement.getLong(finishTimeIdx),
                        statement.getLong(durationIdx).toInt(),
                        if (statement.isNull(titleIdx)) null else statement.getText(titleIdx),
                        if (statement.isNull(descIdx)) null else statement.getText(descIdx),
                        // Booleans are stored as 1 or 0.
                        statement.getLong(selectedIdx) != 0L,
                        statement.getLong(instantPlayIdx) != 0L,
                        statement.getLong(needStartOverIdx) != 0L,
                        statement.getText(epgIdIdx),
                        statement.getLong(isFirstIdx) != 0L,
                        holder.playTypeConverter.toType(statement.getText(playTypeIdx)),
                    )
                )
            }
            return result
        } finally {
            // Runs both on return and on any throw from binding, a column lookup or a converter.
            statement.close()
        }
    }
}
