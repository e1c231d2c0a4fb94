package tasks

import androidx.room.util.performBlocking
import app.live.epg2.LiveRepository
import app.payment3.ProgramsDeleteAction
import java.util.concurrent.Callable

/**
 * The live repository's background step before a channel's EPG period is requested again: clears
 * the stored programs of [channelId] whose start lies in [from]..[to] (both inclusive, as the
 * delete query binds them), so the fresh answer replaces them.
 */
class EpgLoadTask(
    private val repository: LiveRepository,
    private val channelId: String,
    private val from: String,
    private val to: String,
) : Callable<Boolean> {

    override fun call(): Boolean {
        performBlocking(repository.assetsDb, false, true, ProgramsDeleteAction(channelId, from, to, 1))
        return true
    }
}
