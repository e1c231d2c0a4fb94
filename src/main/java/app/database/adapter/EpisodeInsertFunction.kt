package app.database.adapter

import androidx.sqlite.SQLiteConnection
import com.ixdezo.android.domain.model.asset.series.Episode
import java.util.ArrayList

/**
 * Batch write of [entities] through [dao] on one connection: mode 0 passes them to the
 * update adapter, any other mode inserts them and returns the new row ids.
 */
public class EpisodeInsertFunction(
    private val dao: VodAssetDaoImpl,
    private val entities: ArrayList<Episode>,
    private val mode: Int,
) : (SQLiteConnection) -> Any {

    /**
     * The mode meaning here is the reverse of AssetInsertFunction: 0 updates and every other value
     * inserts, so the two must not share mode constants without checking.
     */
    override fun invoke(conn: SQLiteConnection): Any {
        when (mode) {
            0 -> return dao.deletionAdapter.handleMultiple(conn, entities)
            else -> return dao.insertionAdapter.insertAndReturnIdsList(conn, entities)
        }
    }

}
