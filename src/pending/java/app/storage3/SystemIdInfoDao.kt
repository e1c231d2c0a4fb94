/*
 * Looks up the SystemIdInfo for the given work spec id and generation through a blocking Room
 * call, and returns null when the block yields no result.
 */
package app.storage3

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.asset.query.BaseDialogFragment
import com.brimetec.data.search.local.DaoStatementFunction

class SystemIdInfoDao(val db: RoomDatabase) {
    val adapter = BaseDialogFragment(3)

    fun getSystemIdInfo(id: AssetInfoRowPreviewCreator): SystemIdInfo? {
        val workSpecId = id.workSpecId
        val generation = id.generation
        val block = DaoStatementFunction(workSpecId, generation, 3)
        return performBlocking(db, true, false, block) as SystemIdInfo?
    }
}
