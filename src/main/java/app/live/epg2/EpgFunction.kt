/*
 * Runs as the success callback of the live API's EPG requests: an EPG's programs are flattened
 * across its items and written to the program table before the EPG is posted to the local cache,
 * while a list of current programs is handed to a database transaction task.
 */
package app.live.epg2

import com.ixdezo.android.domain.model.live.epg.Epg
import com.ixdezo.android.domain.model.live.epg.Program
import work.TransactionTask

/** Stores loaded EPG data: kind 0 handles a whole [Epg], any other kind a list of current programs. */
class EpgFunction(val owner: LiveRepository, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val epg = value as Epg?
                val epgItems = epg?.epgItems
                val programs = if (epgItems != null) {
                    val list = ArrayList<Program>()
                    for (item in epgItems) {
                        // An item with a null program list adds nothing, so it is skipped.
                        list.addAll(item.programList ?: emptyList())
                    }
                    list
                } else {
                    null
                }
                if (programs != null) {
                    val dao = owner.assetsDb.programDao()
                    androidx.room.util.performBlocking(dao.database, false, true) { connection -> dao.epgDao.insert(connection, programs) }
                }
                owner.localCache.postEpg(epg!!)
            }
            else -> {
                val list = value as List<*>
                owner.assetsDb.runInTransaction(TransactionTask(12, list, owner))
            }
        }
    }
}
