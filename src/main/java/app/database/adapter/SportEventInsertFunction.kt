// Stands in for the missing batch-write function of EventAssetDaoImpl, written from its calls there and its twins AssetInsertFunction and EpisodeInsertFunction.
package app.database.adapter

import androidx.sqlite.SQLiteConnection
import com.ixdezo.android.domain.model.asset.event.SportEvent
import java.util.ArrayList

/**
 * Batch write of [entities] through [dao] on one connection: mode 0 inserts them and returns the
 * new row ids, any other mode passes them to the update adapter.
 */
class SportEventInsertFunction(
    private val dao: EventAssetDaoImpl,
    private val entities: ArrayList<SportEvent>,
    private val mode: Int,
) : (SQLiteConnection) -> Any {

    override fun invoke(conn: SQLiteConnection): Any = when (mode) {
        0 -> dao.insertionAdapter.insertAndReturnIdsList(conn, entities)
        else -> dao.deletionAdapter.handleMultiple(conn, entities)
    }
}
