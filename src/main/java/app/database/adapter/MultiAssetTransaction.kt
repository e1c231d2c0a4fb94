package app.database.adapter

import androidx.sqlite.SQLiteConnection
import com.ixdezo.android.domain.model.asset.Asset

/**
 * Runs a batch operation on the asset entities inside one connection callback.
 */
internal class MultiAssetTransaction(
    private val dao: AssetDaoImpl,
    private val entities: ArrayList<Asset>,
    private val operation: Int,
) : (SQLiteConnection) -> Any {

    // Operation 0 inserts the entities; any other value hands them to the multi-entity adapter.
    override fun invoke(_connection: SQLiteConnection): Any = when (operation) {
        // Returns the inserted row ids as a list; the else branch returns the adapter's own
        // result.
        0 -> dao.insertionAdapter.insertAndReturnIdsList(_connection, entities)
        else -> dao.deletionAdapter.handleMultiple(_connection, entities)
    }
}
