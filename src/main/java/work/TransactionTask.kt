package work

import app.live.epg2.LiveRepository
import com.ixdezo.android.domain.model.live.epg.Program

/**
 * A database write run inside a Room transaction. Kind 12 (the live repository's current
 * programs): the programs of [value] are written to the EPG table of [owner]'s asset database.
 */
class TransactionTask(val kind: Int, val value: Any?, val owner: Any?) : Runnable {

    override fun run() {
        val repository = owner as LiveRepository
        val programs = (value as List<*>).filterIsInstance<Program>()
        if (programs.isEmpty()) return
        val dao = repository.assetsDb.programDao()
        androidx.room.util.performBlocking(dao.database, false, true) { connection -> dao.epgDao.insert(connection, programs) }
    }
}
