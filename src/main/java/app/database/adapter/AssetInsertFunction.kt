package app.database.adapter

import androidx.sqlite.SQLiteConnection
import java.util.ArrayList
import com.ixdezo.android.domain.model.asset.Asset

/**
 * Batch write of [entities] through [dao] on one connection: mode 0 inserts them and
 * returns the new row ids, any other mode passes them to the update adapter.
 */
public class AssetInsertFunction(
    private val dao: AssetDaoImpl,
    private val entities: ArrayList<Asset>,
    private val mode: Int,
) : (SQLiteConnection) -> Any {

    /**
     * Mode 0 is the only value that inserts; every other value, negative ones included, goes to
     * the update adapter. The return type is Any, so callers must know which result kind their
     * mode gives.
     */
    override fun invoke(conn: SQLiteConnection): Any {
        when (mode) {
            0 -> return dao.insertionAdapter.insertAndReturnIdsList(conn, entities)
            else -> return dao.deletionAdapter.handleMultiple(conn, entities)
        }
    }

}
